/*
 * Checks the Mine tab and the pages it leads to: the guest card and clearing the cache. It also
 * covers the agreement and privacy pages, opened in the browser activity, and the feedback page,
 * whose hidden taps open the About page. openMine finds AMineFragment two child managers below the
 * activity, because it sits inside a tab page rather than being the nav host's page. Started
 * activities are read from the shadow's queue of started intents, and each read removes one. tap
 * sends a real down and up touch pair, for views that react to touches rather than to
 * performClick.
 */
package com.dorlaria.check

import android.graphics.Typeface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorlaria.check.AppRun.click
import com.dorlaria.check.AppRun.idle
import com.dorlaria.check.ui.about.AboutFragment
import com.dorlaria.check.ui.tab5.AMineFragment
import com.dorlaria.check.ui.tab5.APushFragment
import com.fascispider.sm.R
import com.fascispider.sm.bus.page.BrowserManorActvity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.tencent.smtt.sdk.WebView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private lateinit var activity: PlanAActivity

    private fun openMine(): AMineFragment {
        activity = AppRun.launch()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        idle()
        // Searches the activity's fragments, then their children, then theirs. single() fails
        // unless exactly one Mine page exists.
        return activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AMineFragment>().single()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Takes the next started intent off the queue and returns its URL extra.
     */
    private fun startedUrl() = shadowOf(activity).nextStartedActivity.getStringExtra(BrowserManorActvity.EXTRA_URL)

    private fun tap(id: Int) {
        val view = activity.findViewById<View>(id)
        // Down and up share one down time, are 50 ms apart, and land at (5, 5) inside the view.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // idle(100) advances the looper 200 ms after the touch.
        idle(100)
    }

    @Test
    fun guestCardCacheAndAgreementPages() {
        val mine = openMine()
        val guest = text(R.id.guest_id_text)
        // The guest name is 游客 followed by six digits. The name itself is the assertion message.
        assertTrue(guest, guest.matches(Regex("游客\\d{6}")))
        // Pull-to-refresh stays disabled on this page.
        assertFalse(mine.refreshLayout().isEnabled)
        // The first long press hides the guest id and the tip. A second long press shows the tip
        // again.
        activity.findViewById<View>(R.id.user_card).performLongClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.guest_id_text).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tip_view).visibility)
        activity.findViewById<View>(R.id.user_card).performLongClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tip_view).visibility)

        // A file placed in the cache directory must be gone after clearing.
        val cached = File(activity.cacheDir, "page.tmp").apply { writeText("x") }
        click(activity.findViewById(R.id.clear_cache_item))
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(cached.exists())

        click(activity.findViewById(R.id.agreement_item))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("file:///android_asset/user_agreement.html", intent.getStringExtra(BrowserManorActvity.EXTRA_URL))
        // The browser activity is built from the captured intent, so its own load of the URL is
        // checked as well.
        val page = Robolectric.buildActivity(BrowserManorActvity::class.java, intent).setup().get()
        val web = page.findViewById<WebView>(R.id.web_view).view as android.webkit.WebView
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).lastLoadedUrl)
        // The browser's back button finishes its activity.
        page.findViewById<View>(R.id.tv_bar_back).performClick()
        assertTrue(page.isFinishing)
        click(activity.findViewById(R.id.privacy_item))
        assertEquals("file:///android_asset/privacy_policy.html", startedUrl())

        // A second launch in the same run shows the same guest name, so the name is not drawn anew
        // on each start.
        openMine()
        assertEquals(guest, text(R.id.guest_id_text))
    }

    @Test
    fun cardOpensFeedbackWhoseHiddenTapsOpenTheAboutPage() {
        // The icon is held before leaving, so its scale can still be read after its view is gone.
        val icon = openMine().binding.icon
        click(activity.findViewById(R.id.user_card))
        assertTrue(AppRun.page(activity) is APushFragment)
        // The Mine tab's view is gone, and its icon's pulse with it.
        assertEquals(1, List(3) { icon.scaleX.also { idle(100) } }.toSet().size)
        assertEquals("建议反馈", text(R.id.tv_bar_title))
        click(activity.findViewById(R.id.tv_submit))
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast())
        // Feedback with spaces around it is accepted, while empty feedback was refused above.
        activity.findViewById<EditText>(R.id.et_feedback).setText(" 很好用 ")
        click(activity.findViewById(R.id.tv_submit))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // Submitting returns to the tab host.
        assertEquals(R.id.planAFragment, AppRun.nav(activity).currentDestination!!.id)

        click(activity.findViewById(R.id.user_card))
        // egg_view2 alone does nothing.
        tap(R.id.egg_view2)
        assertTrue(AppRun.page(activity) is APushFragment)
        // egg_view1 followed by egg_view2 opens About, so the order of the taps matters.
        tap(R.id.egg_view1)
        tap(R.id.egg_view2)
        idle()
        assertTrue(AppRun.page(activity) is AboutFragment)
        assertEquals("关于", text(R.id.tv_title))
        assertEquals(Typeface.BOLD, activity.findViewById<TextView>(R.id.tv_title).typeface.style)
        // Both the version and the channel are compared as exact text.
        assertEquals("版本号: 1.1.1", text(R.id.tv_version))
        assertEquals("official", text(R.id.tv_channel))
        click(activity.findViewById(R.id.tv_user_agreement))
        assertEquals("file:///android_asset/user_agreement.html", startedUrl())
        click(activity.findViewById(R.id.tv_privacy_policy))
        assertEquals("file:///android_asset/privacy_policy.html", startedUrl())
        // Back on About returns to the feedback page, not to the tabs.
        click(activity.findViewById(R.id.tv_back))
        assertTrue(AppRun.page(activity) is APushFragment)
    }
}
