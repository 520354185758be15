// Stand-in for the app's server that credits a watched video (not part of this program): the
// server is out of reach, so every report answers null.
package com.fascispider.sm.bus.ad.utils

import com.android.base.util.LogUtils

object AdReporter {
    fun report(params: Map<String, Any?>, callback: (Any?) -> Unit) {
        LogUtils.info("AdReporter", "server unreachable, not reported: $params")
        callback(null)
    }
}
