package com.fascispider.sm.bus.net.remote.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Subscribes to a request whose result nobody reads. */
class SilentObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
