package com.fascispider.sm.common.ext

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

object NavHelper {
    /**
     * The controller of the nav host the fragment sits in, else that of the nav host view with the
     * given id in the fragment's activity; null when neither is found.
     */
    fun resolve(fragment: Fragment, navHostId: Int): NavController? =
        try {
            NavHostFragment.findNavController(fragment)
        } catch (e: IllegalStateException) {
            try {
                Navigation.findNavController(fragment.requireActivity(), navHostId)
            } catch (e: IllegalArgumentException) {
                Log.w("NavHelper", "no nav controller for ${fragment.javaClass.simpleName}", e)
                null
            }
        }
}
