/*
 * Checks two things. AndroidIdHelper keeps the first ANDROID_ID it reads in a static field, while
 * StrategyAndroidIdHelper reads Settings.Secure on every call. Both give an empty string for a
 * null context.
 */
package com.ixtavio.cmn

import android.provider.Settings
import com.ixtavio.cmn.an.settings.AndroidIdHelper
import com.ixtavio.cmn.biz.ststrategy.utils.StrategyAndroidIdHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AndroidIdHelpersTest {
    @Test
    fun bothReadTheAndroidIdOnlyTheSdkHelperCaches() {
        val app = RuntimeEnvironment.getApplication()
        // The process-wide cache starts empty in a real process.
        ReflectionHelpers.setStaticField(AndroidIdHelper::class.java, "androidId", null)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", AndroidIdHelper.getAndroidId(app))
        assertEquals("a1b2c3", StrategyAndroidIdHelper.getAndroidId(app))

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "d4e5f6")
        // After the setting changes, only the caching helper still returns the old value.
        assertEquals("a1b2c3", AndroidIdHelper.getAndroidId(app))
        assertEquals("d4e5f6", StrategyAndroidIdHelper.getAndroidId(app))
        assertEquals("", StrategyAndroidIdHelper.getAndroidId(null))

        // The cache is cleared again so that the null-context call cannot be answered from it.
        ReflectionHelpers.setStaticField(AndroidIdHelper::class.java, "androidId", null)
        assertEquals("", AndroidIdHelper.getAndroidId(null))
    }
}
