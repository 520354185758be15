// Stand-in for the app's rewarded-video loader (the ad SDK is not part of this program): no ad
// ever fills, so show() reports a load failure.
package com.fascispider.sm.bus.ad.loader

import android.app.Activity
import com.coohua.adsdkgroup.AdSdkManager
import com.fascispider.sm.bus.ad.callback.VideoAdCallback
import com.fascispider.sm.bus.ad.utils.AdConfig

open class VideoAd protected constructor(private val posName: String?) {
    private var loadFail: (() -> Unit)? = null

    /** Nothing loads, so nothing plays or fails to play. */
    fun onPlayFail(action: (String) -> Unit) {}

    fun onLoadFail(action: () -> Unit) {
        loadFail = action
    }

    fun show(toast: String) {
        AdSdkManager.instance().load(posName) { loadFail?.invoke() }
    }

    companion object {
        fun create(activity: Activity, posName: String?, type: Int, callback: VideoAdCallback, config: AdConfig) =
            VideoAd(posName)
    }
}
