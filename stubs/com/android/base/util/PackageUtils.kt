// Replacement for the base library's package helper (the library is not served).
package com.android.base.util

import android.content.pm.PackageManager
import com.android.base.application.BaseApplication

object PackageUtils {
    @JvmStatic
    fun isInstalled(packageName: String): Boolean = try {
        BaseApplication.getInstance().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
