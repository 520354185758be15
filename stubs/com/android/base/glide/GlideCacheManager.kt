// Replacement for the base library's Glide cache helper (the library is not served).
package com.android.base.glide

import com.android.base.application.BaseApplication
import com.bumptech.glide.Glide

class GlideCacheManager private constructor() {

    /** Main thread only. */
    fun clearMemoryCache() {
        Glide.get(BaseApplication.getInstance()).clearMemory()
    }

    /** Background thread only. */
    fun clearDiskCache() {
        Glide.get(BaseApplication.getInstance()).clearDiskCache()
    }

    companion object {
        private val instance = GlideCacheManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
