// Replacement for the base library's download callbacks (the library is not served).
package com.android.base.helper.download

import java.io.File

class DownloadCallbacks {
    /** Called on the main thread. */
    abstract class DownloadCallback {
        open fun onReady(totalBit: Long) {}
        open fun onLoading(currentBit: Long, totalBit: Long) {}
        abstract fun onSuccess(file: File)
        abstract fun onFailure(msg: String)
    }
}
