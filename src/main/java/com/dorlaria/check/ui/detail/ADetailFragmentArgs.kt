package com.dorlaria.check.ui.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorlaria.check.mvvz.LocalDataBean

data class ADetailFragmentArgs(
    val data: LocalDataBean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ADetailFragmentArgs {
            bundle.setClassLoader(ADetailFragmentArgs::class.java.classLoader)
            // LocalDataBean is Serializable; "data" must be present and non-null.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val data = bundle.getSerializable("data") as LocalDataBean?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return ADetailFragmentArgs(data)
        }
    }
}
