// Stand-in for the app's backend (not part of this program): the server is out of reach, so every
// request fails.
package com.fascispider.sm.core.net.api.remote

import com.android.base.net.exception.ApiException
import com.fascispider.sm.bus.net.remote.model.VmCheckCity
import io.reactivex.Observable

class ApiClient private constructor() {

    fun checkCity(): Observable<VmCheckCity> = unreachable()

    fun reportEvent(event: String, value: String): Observable<Any> = unreachable()

    private fun <T> unreachable(): Observable<T> = Observable.error(ApiException(-1, "server unreachable"))

    companion object {
        private val instance = ApiClient()

        @JvmStatic
        fun instance() = instance
    }
}
