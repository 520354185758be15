// Stand-in for the real-name verification server (not part of this program): it answers "not
// verified" with its message; only a test's own call to answerWith gives another answer.
package com.dorlaria.check.net.api

import com.fascispider.sm.bus.net.remote.model.VmPushCardResult
import io.reactivex.Observable

class RealNameService private constructor() {
    private var answer = VmPushCardResult(false, "实名认证未通过，请核对姓名与身份证号码")

    fun verify(name: String, idNumber: String): Observable<VmPushCardResult> = Observable.just(answer)

    /** For tests only. */
    fun answerWith(result: VmPushCardResult) {
        answer = result
    }

    companion object {
        private val instance = RealNameService()

        @JvmStatic
        fun getInstance() = instance
    }
}
