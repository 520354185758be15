// Replacement for the base library's value checks (the library is not served).
package com.android.base.util

object ValueUtils {
    /** Whether the app of this package is already there to use, i.e. installed. */
    @JvmStatic
    fun isAvailable(packageName: String?): Boolean =
        !packageName.isNullOrEmpty() && PackageUtils.isInstalled(packageName)
}
