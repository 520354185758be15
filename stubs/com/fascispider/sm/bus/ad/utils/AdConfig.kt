// Stand-in for the app's ad configurations (the ad SDK is not part of this program).
package com.fascispider.sm.bus.ad.utils

class AdConfig private constructor(val type: String) {
    companion object {
        fun fullVideoConfig() = AdConfig("fullVideo")

        fun rewardVideoConfig() = AdConfig("rewardVideo")

        fun screenConfig() = AdConfig("screen")
    }
}
