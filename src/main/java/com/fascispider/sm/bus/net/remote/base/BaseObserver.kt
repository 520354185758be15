package com.fascispider.sm.bus.net.remote.base

import com.android.base.net.exception.ApiException
import com.android.base.util.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Hands a request's result to onSuccess, or its error as an ApiException to onFailure; the request is disposed with the given composite. */
abstract class BaseObserver<T : Any>(private val compositeDisposable: CompositeDisposable?) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        compositeDisposable?.add(d)
    }

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) = onFailure(e as? ApiException ?: ApiException(-1, e.message))

    override fun onComplete() {}

    abstract fun onSuccess(result: T)

    open fun onFailure(apiException: ApiException) {
        LogUtils.info("BaseObserver", "request failed: ${apiException.message}")
    }
}
