package com.fascispider.sm.bus.function.helper

import com.android.base.application.BaseApplication
import java.io.File

/** The app's cached data (its cache folder) and files (its external cache folder). */
class CacheManager private constructor() {

    fun clearData() = clear(BaseApplication.getInstance().cacheDir)

    fun clearFiles() = clear(BaseApplication.getInstance().externalCacheDir)

    private fun clear(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
