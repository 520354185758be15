// Stand-in for the game engine's script bridge (the engine is not part of this program): it
// records each script it is given, in order, so a run can read what the game would have received.
package org.cocos2dx.lib

/**
 * Only records each script, while the engine's evalString runs it in the game's JavaScript
 * context.
 */
object Cocos2dxJavascriptJavaBridge {
    val scripts = mutableListOf<String>()

    @JvmStatic
    fun evalString(script: String) {
        scripts.add(script)
    }
}
