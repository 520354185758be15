package com.fascispider.sm.core.account.auth.login

import com.dorlaria.check.utils.AppPreferences

/** The signed-in state of the app's user. */
class LoginManager private constructor() {

    fun user() = User

    object User {
        fun isLogin(): Boolean = AppPreferences.isLogin
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun instance() = instance
    }
}
