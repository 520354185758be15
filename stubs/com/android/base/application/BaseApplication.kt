// Replacement for the base library's application class (the library is not served): keeps the
// running instance and reads the app's channel from the manifest's CHANNEL meta-data.
package com.android.base.application

import android.app.Application
import android.content.pm.PackageManager

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun getChannel(): String {
        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
