/*
 * Inflates view_title_bar into itself and keeps its three text views. The back view starts gone
 * and appears only once setOnBackClick gives it an action. The right view's visibility, text and
 * action are each set separately.
 */
package com.fascispider.sm.views.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fascispider.sm.R

/** A page's title bar: back (shown once it has an action), title, and a right action. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val back: TextView
    private val title: TextView
    private val right: TextView

    init {
        // attachToRoot true makes the layout's views children of this LinearLayout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true)
        back = findViewById(R.id.tv_bar_back)
        title = findViewById(R.id.tv_bar_title)
        right = findViewById(R.id.tv_bar_right)
        // Stays gone until setOnBackClick, so a bar with no back action shows no back control.
        back.visibility = View.GONE
    }

    fun setTitleText(text: String) {
        title.text = text
    }

    fun setOnBackClick(action: () -> Unit) {
        back.visibility = View.VISIBLE
        // Each call replaces the previous action.
        back.setOnClickListener { action() }
    }

    fun setRightVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the right view's space, so the views around it do not
        // shift.
        right.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setRightText(text: String) {
        right.text = text
    }

    fun setOnRightClick(action: () -> Unit) {
        right.setOnClickListener { action() }
    }
}
