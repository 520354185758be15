/*
 * Builds navigation directions that lead away from the ad video screen. The install route carries
 * no arguments. The login route wraps a canBack flag in its argument Bundle; callers reach both
 * through the companion factories.
 */
package org.cocos2dx.javascript.cash.video

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ClipAdVideoFragmentDirections private constructor() {
  private data class ActionClipAdVideoFragmentToClipLoginFragment(
    public val canBack: Boolean
  ) : NavDirections {
    override public val actionId: Int = R.id.action_clipAdVideoFragment_to_clipLoginFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The flag is stored under the key "canBack", where the receiving destination finds it.
        // Each read of arguments builds a new Bundle.
        result.putBoolean("canBack", this.canBack)
        return result
      }
  }

  public companion object {
    public fun actionClipAdVideoFragmentToClipInstallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_clipAdVideoFragment_to_clipInstallFragment)

    public fun actionClipAdVideoFragmentToClipLoginFragment(canBack: Boolean): NavDirections =
        ActionClipAdVideoFragmentToClipLoginFragment(canBack)
  }
}
