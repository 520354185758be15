// Replacement for the base library's span-text builder (the library is not served).
package com.android.base.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class SpanTextBuilder private constructor(text: String) {
    private val spannable = SpannableString(text)

    /** Colours the characters from start (inclusive) to end (exclusive). */
    fun setColor(color: Int, start: Int, end: Int): SpanTextBuilder {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): CharSequence = spannable

    companion object {
        @JvmStatic
        fun of(text: String) = SpanTextBuilder(text)
    }
}
