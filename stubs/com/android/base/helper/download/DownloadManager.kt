// Replacement for the base library's downloader (the library is not served): fetches a file over
// HTTP(S) into the app's external Download folder.
package com.android.base.helper.download

import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.android.base.application.BaseApplication
import com.android.base.util.TaskRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class DownloadManager private constructor() {
    private val main = Handler(Looper.getMainLooper())

    fun download(url: String, callback: DownloadCallbacks.DownloadCallback) {
        TaskRunner.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                val total = connection.contentLengthLong.coerceAtLeast(0)
                main.post { callback.onReady(total) }
                val file = fileOf(url)
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val now = done
                            main.post { callback.onLoading(now, total) }
                        }
                    }
                }
                main.post { callback.onSuccess(file) }
            } catch (e: Exception) {
                main.post { callback.onFailure(e.message ?: e.toString()) }
            }
        }
    }

    /** Where the file of that address is saved: the app's external Download folder. */
    fun fileOf(url: String): File {
        val dir = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        return File(dir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "download" })
    }

    companion object {
        private val instance = DownloadManager()

        @JvmStatic
        fun instance() = instance
    }
}
