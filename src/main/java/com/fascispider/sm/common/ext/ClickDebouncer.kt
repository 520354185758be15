package com.fascispider.sm.common.ext

import android.os.SystemClock
import android.view.View

object ClickDebouncer {
    private const val INTERVAL = 500L
    private var lastSharedClick = -INTERVAL

    /**
     * Runs block on a click unless the last click was less than 500 ms before: the last click on
     * any view that shares the window (flag, the default), or on this view alone.
     */
    fun View.singleClick(flag: Boolean = true, block: () -> Unit) {
        var lastClick = -INTERVAL
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - (if (flag) lastSharedClick else lastClick) < INTERVAL) return@setOnClickListener
            if (flag) lastSharedClick = now else lastClick = now
            block()
        }
    }
}
