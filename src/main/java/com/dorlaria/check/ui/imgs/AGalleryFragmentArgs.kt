/*
 * Builds the gallery screen's arguments from a Bundle that must hold a non-null String under
 * "imgs".
 */
package com.dorlaria.check.ui.imgs

import android.os.Bundle
import androidx.navigation.NavArgs

data class AGalleryFragmentArgs(
    val imgs: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AGalleryFragmentArgs {
            bundle.setClassLoader(AGalleryFragmentArgs::class.java.classLoader)
            // A missing key and a null value each throw IllegalArgumentException, so every
            // navigation to the gallery must supply imgs.
            if (bundle.containsKey("imgs")) {
                val imgs = bundle.getString("imgs")
                    ?: throw IllegalArgumentException("Argument \"imgs\" is marked as non-null but was passed a null value.")
                return AGalleryFragmentArgs(imgs)
            } else {
                throw IllegalArgumentException("Required argument \"imgs\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
