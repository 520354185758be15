package com.fascispider.sm.sys.proxy

import android.content.ContentResolver
import android.provider.Settings

/** The one place that reads privacy-sensitive device values. */
class PrivacyProxyCall {
    object Proxy {
        /** A secure setting, e.g. android_id. */
        @JvmStatic
        fun getString(resolver: ContentResolver, name: String): String? = Settings.Secure.getString(resolver, name)
    }
}
