// Stand-in for the ad SDK (not part of this program): it is never ready and no ad ever fills.
package com.coohua.adsdkgroup

import com.android.base.util.LogUtils

class AdSdkManager private constructor() {

    fun isReady(): Boolean = false

    /** Asks for an ad of that position; no ad fills, so onFail is told why. */
    fun load(posName: String?, onFail: (String) -> Unit) {
        LogUtils.info(TAG, "no ad for $posName")
        onFail("no fill")
    }

    companion object {
        private const val TAG = "AdSdkManager"
        private val instance = AdSdkManager()

        @JvmStatic
        fun instance() = instance

        @JvmStatic
        fun reportLoadFail(ex: String?, msg: String?) {
            LogUtils.info(TAG, "load failure reported: $ex $msg")
        }
    }
}
