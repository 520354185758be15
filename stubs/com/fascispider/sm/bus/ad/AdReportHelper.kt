// Stand-in for the app's ad event reports (the ad SDK is not part of this program): logs them.
package com.fascispider.sm.bus.ad

import com.android.base.util.LogUtils

object AdReportHelper {
    fun report(event: String, type: Int) {
        LogUtils.info("AdReportHelper", "$event $type")
    }
}
