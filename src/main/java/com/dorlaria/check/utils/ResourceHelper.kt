/*
 * Resolves a mipmap name to its resource id in the app's package, giving 0 when none matches.
 */
package com.dorlaria.check.utils

import com.android.base.application.BaseApplication

object ResourceHelper {
    fun getMipmapId(name: String): Int {
        return BaseApplication.getInstance().resources.getIdentifier(name, "mipmap", BaseApplication.getInstance().packageName)
    }
}
