package com.fascispider.sm.bus.function.helper

/** The addresses of the app's own pages. */
object PageUrlProvider {
    fun userAgreementUrl() = "file:///android_asset/user_agreement.html"

    fun privacyPolicyUrl() = "file:///android_asset/privacy_policy.html"
}
