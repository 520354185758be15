/*
 * Builds the navigation direction from the install screen to the login screen. The private data
 * class pairs the action id with the canBack flag.
 */
package org.cocos2dx.javascript.cash.video

import android.os.Bundle
import androidx.navigation.NavDirections

class ClipInstallFragmentDirections private constructor() {
  private data class ActionClipInstallFragmentToClipLoginFragment(
    public val canBack: Boolean
  ) : NavDirections {
    override public val actionId: Int = R.id.action_clipInstallFragment_to_clipLoginFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The same "canBack" key is used here as on the route from the ad video screen.
        result.putBoolean("canBack", this.canBack)
        return result
      }
  }

  public companion object {
    public fun actionClipInstallFragmentToClipLoginFragment(canBack: Boolean): NavDirections =
        ActionClipInstallFragmentToClipLoginFragment(canBack)
  }
}
