// Stand-in for the ad SDK's privacy policy (not part of this program): allows reading user data.
package com.ixtavio.cmn.an.custom.policy

class PolicyManager private constructor() {

    fun canReadUserData(key: String): Boolean = true

    companion object {
        private val instance = PolicyManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
