// Stand-in for the ad SDK's page tracking (not part of this program): logs the page.
package com.coohua.adsdkgroup.track

import com.android.base.util.LogUtils

object PageTracker {
    @JvmStatic
    fun onHomePage() {
        LogUtils.info("PageTracker", "home page")
    }
}
