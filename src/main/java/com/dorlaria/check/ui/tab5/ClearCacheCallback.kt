package com.dorlaria.check.ui.tab5

import com.android.base.glide.GlideCacheManager

/** Empties Glide's disk cache; runs off the main thread. */
class ClearCacheCallback : Runnable {
    override fun run() {
        GlideCacheManager.getInstance().clearDiskCache()
    }
}
