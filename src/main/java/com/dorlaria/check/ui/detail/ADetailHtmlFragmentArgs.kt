package com.dorlaria.check.ui.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ADetailHtmlFragmentArgs(
    val html: String,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ADetailHtmlFragmentArgs {
            bundle.setClassLoader(ADetailHtmlFragmentArgs::class.java.classLoader)
            // Both arguments must be present and non-null.
            val html = if (bundle.containsKey("html")) {
                bundle.getString("html")
                    ?: throw IllegalArgumentException("Argument \"html\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
            }
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ADetailHtmlFragmentArgs(html, title)
        }
    }
}
