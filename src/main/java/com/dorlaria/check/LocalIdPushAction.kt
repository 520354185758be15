/*
 * Callable as a () -> Unit; each call sets AppPreferences.isRealName to true.
 */
package com.dorlaria.check

import com.dorlaria.check.utils.AppPreferences

object LocalIdPushAction : Function0<Unit> {

    override fun invoke() {
        AppPreferences.isRealName = true
    }
}
