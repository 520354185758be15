// Replacement for the base library's background runner (the library is not served).
package com.android.base.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskRunner {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
