// Stand-in for the app's interstitial loader (the ad SDK is not part of this program): no ad ever
// fills, so show() reports a failure.
package com.fascispider.sm.bus.ad.loader

import android.app.Activity
import com.coohua.adsdkgroup.AdSdkManager
import com.fascispider.sm.bus.ad.utils.AdConfig

class ScreenAd private constructor(private val posId: String) {
    private var fail: (() -> Unit)? = null

    /** Nothing fills, so nothing shows or closes. */
    fun onShow(action: () -> Unit) {}

    fun onClose(action: () -> Unit) {}

    fun onFail(action: () -> Unit) {
        fail = action
    }

    fun show() {
        AdSdkManager.instance().load(posId) { fail?.invoke() }
    }

    companion object {
        fun create(activity: Activity, posId: String, type: Int, config: AdConfig, widthDp: Int, heightDp: Int) =
            ScreenAd(posId)
    }
}
