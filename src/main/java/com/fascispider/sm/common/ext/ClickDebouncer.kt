package com.fascispider.sm.common.ext

import android.os.SystemClock
import android.view.View

object ClickDebouncer {
    private const val INTERVAL = 500L

    /**
     * Runs block on a click. With flag (the default) repeated taps are dropped: a click less than
     * 500 ms after the view's last one does nothing.
     */
    fun View.singleClick(flag: Boolean = true, block: () -> Unit) {
        var lastClick = -INTERVAL
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (flag && now - lastClick < INTERVAL) return@setOnClickListener
            lastClick = now
            block()
        }
    }
}
