/*
 * Provides an argument-free navigation direction from the login screen to the main screen, built
 * only through the companion factory.
 */
package org.cocos2dx.javascript.cash.video

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ClipLoginFragmentDirections private constructor() {
  public companion object {
    public fun actionClipLoginFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_clipLoginFragment_to_mainFragment)
  }
}
