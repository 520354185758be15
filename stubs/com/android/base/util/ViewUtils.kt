// Replacement for the base library's view helper (the library is not served).
package com.android.base.util

import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ViewUtils {

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(vararg views: View?) = views.forEach { it?.visibility = View.VISIBLE }

    @JvmStatic
    fun hide(vararg views: View?) = views.forEach { it?.visibility = View.GONE }

    @JvmStatic
    fun toggleVisible(vararg views: View) = views.forEach {
        it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setBold(view: TextView) {
        view.setTypeface(view.typeface, Typeface.BOLD)
    }

    /** Moves a view below the status bar, which the pages draw under. */
    @JvmStatic
    fun adjustView(view: View) {
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (id > 0) params.topMargin += res.getDimensionPixelSize(id)
        view.layoutParams = params
    }

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun px2dp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
