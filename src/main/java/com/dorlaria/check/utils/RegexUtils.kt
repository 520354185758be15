package com.dorlaria.check.utils

import android.widget.EditText

object RegexUtils {
    /** Takes the given characters out of the field's text, with the cursor at its end. */
    fun fengeNumber(editText: EditText, unwanted: String) {
        if (unwanted.isEmpty()) return
        val kept = editText.text.toString().filter { it !in unwanted }
        editText.setText(kept)
        editText.setSelection(kept.length)
    }
}
