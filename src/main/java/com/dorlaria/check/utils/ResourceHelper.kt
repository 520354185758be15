package com.dorlaria.check.utils

import com.fascispider.sm.bus.application.App

object ResourceHelper {
    /**
     * Returns 0 when the app package has no mipmap with this name.
     */
    fun getMipmapId(name: String): Int {
        return App.getAppContext().resources.getIdentifier(name, "mipmap", App.getAppContext().packageName)
    }
}
