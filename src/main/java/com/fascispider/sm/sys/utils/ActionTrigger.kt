package com.fascispider.sm.sys.utils

import android.os.SystemClock

/** Runs an action unless the last one it ran was less than a second before. */
class ActionTrigger {
    private var lastTrigger = -INTERVAL

    fun trigger(callback: ActionCallback) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastTrigger < INTERVAL) return
        lastTrigger = now
        callback.onClick()
    }

    abstract class ActionCallback {
        abstract fun onClick()
    }

    private companion object {
        const val INTERVAL = 1000L
    }
}
