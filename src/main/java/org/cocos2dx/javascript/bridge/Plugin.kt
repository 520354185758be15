package org.cocos2dx.javascript.bridge

import com.alibaba.fastjson.JSON
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

/**
 * A plug-in of the game's activity. Its callbacks run a script on the game's JS side: the global
 * function of that name, with one string argument (a JSON text for the result callbacks).
 */
open class Plugin {

    open fun initPlugin(activity: PluginActivity) {
        Companion.activity = activity
    }

    companion object {
        /** The game's activity the plug-ins serve. */
        var activity: PluginActivity? = null

        fun callJsFunction(name: String, data: String) {
            Cocos2dxJavascriptJavaBridge.evalString("window.$name && window.$name(${JSON.toJSONString(data)});")
        }

        fun callSucess(name: String) = callJsFunction(name, """{"result":"success"}""")

        fun callError(name: String) = callJsFunction(name, """{"result":"fail"}""")

        fun callVideoSuccess(name: String, ecpm: Int) = callJsFunction(name, """{"result":"success","ecpm":$ecpm}""")

        fun callSkipVideo() = callJsFunction("showVideoAdCallback", """{"result":"skip"}""")
    }
}
