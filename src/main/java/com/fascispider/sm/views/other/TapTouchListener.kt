/*
 * Records where and when a touch went down. On lift it calls onTap only if the lift came within
 * the long-press timeout and the finger moved no more than the touch slop on either axis.
 */
package com.fascispider.sm.views.other

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/** Reports a touch that ends as a tap: lifted soon, near where it went down. */
class TapTouchListener(private val listener: OnTapListener) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTime = event.eventTime
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                // Both times come from the events' own clocks, so the gap is measured between down
                // and up, not against the current time.
                val quick = event.eventTime - downTime <= ViewConfiguration.getLongPressTimeout()
                // Example with a slop of 16 px: down at x 100 and up at x 110 passes, while up at
                // x 120 fails.
                if (quick && abs(event.x - downX) <= slop && abs(event.y - downY) <= slop) listener.onTap()
            }
        }
        // Returning true consumes every event, which is what delivers ACTION_UP here, but it also
        // keeps the view's own click handling from running.
        return true
    }

    interface OnTapListener {
        fun onTap()
    }
}
