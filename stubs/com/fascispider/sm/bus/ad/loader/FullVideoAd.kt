// Stand-in for the app's full-screen video loader (the ad SDK is not part of this program).
package com.fascispider.sm.bus.ad.loader

import android.app.Activity
import com.fascispider.sm.bus.ad.callback.VideoAdCallback
import com.fascispider.sm.bus.ad.utils.AdConfig

class FullVideoAd private constructor(posName: String?) : VideoAd(posName) {
    companion object {
        fun create(activity: Activity, posName: String?, type: Int, callback: VideoAdCallback, config: AdConfig) =
            FullVideoAd(posName)
    }
}
