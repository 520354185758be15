/*
 * Checks the navigation direction factories of the clip fragments. Each action id must resolve to
 * the expected resource entry name. The login actions must also carry canBack in their argument
 * bundle.
 */
package org.cocos2dx.javascript.cash.video

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClipDirectionsTest {
    /**
     * Turns a resource id into its entry name, so actions are compared by name instead of by
     * generated numbers.
     */
    private fun name(id: Int) = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)

    @Test
    fun factoriesGiveTheirActionsWithCanBack() {
        val adToLogin = ClipAdVideoFragmentDirections.actionClipAdVideoFragmentToClipLoginFragment(true)
        assertEquals("action_clipAdVideoFragment_to_clipLoginFragment", name(adToLogin.actionId))
        assertTrue(adToLogin.arguments.getBoolean("canBack"))
        val installToLogin = ClipInstallFragmentDirections.actionClipInstallFragmentToClipLoginFragment(false)
        assertEquals("action_clipInstallFragment_to_clipLoginFragment", name(installToLogin.actionId))
        // The default of true makes this pass only if false was really stored.
        assertFalse(installToLogin.arguments.getBoolean("canBack", true))

        val adToInstall = ClipAdVideoFragmentDirections.actionClipAdVideoFragmentToClipInstallFragment()
        assertEquals("action_clipAdVideoFragment_to_clipInstallFragment", name(adToInstall.actionId))
        // Routes without arguments carry an empty bundle.
        assertTrue(adToInstall.arguments.isEmpty)
        val loginToMain = ClipLoginFragmentDirections.actionClipLoginFragmentToMainFragment()
        assertEquals("action_clipLoginFragment_to_mainFragment", name(loginToMain.actionId))
    }
}
