package com.fascispider.sm.bus.function.helper

import com.alibaba.fastjson.JSONObject
import com.android.base.application.BaseApplication
import com.fascispider.sm.core.store.GuestSession
import com.ixtavio.cmn.biz.ststrategy.utils.StrategyAndroidIdHelper

/** Builds the JSON object handed to the game's scripts. */
class JsParamBuilder private constructor() {
    private val params = JSONObject()

    /** The app and device the game runs on. */
    fun withDefaultParams(): JsParamBuilder {
        val app = BaseApplication.getInstance()
        params["pkg"] = app.packageName
        params["version"] = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        params["channel"] = app.getChannel()
        params["androidId"] = StrategyAndroidIdHelper.getAndroidId(app)
        params["guestId"] = GuestSession.getGuestId()
        return this
    }

    /** The default parameters, marked as the clip build's. */
    fun withClipParams(): JsParamBuilder {
        withDefaultParams()
        params["clip"] = true
        return this
    }

    fun put(key: String, value: Any?): JsParamBuilder {
        params[key] = value
        return this
    }

    fun build(): JSONObject = params

    companion object {
        @JvmStatic
        fun obtain(): JsParamBuilder? = JsParamBuilder()
    }
}
