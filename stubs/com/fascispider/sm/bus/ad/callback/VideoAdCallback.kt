// Stand-in for the app's ad callbacks (the ad SDK is not part of this program).
package com.fascispider.sm.bus.ad.callback

abstract class VideoAdCallback {
    abstract fun videoComplete(ecpm: Int)

    open fun videoSkipped() {}
}
