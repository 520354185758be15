/*
 * Checks the four tab titles and the diary tab's icon resource. It also checks that the shared
 * bar's title and right action follow the selected tab.
 */
package com.dorlaria.check

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fascispider.sm.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsFourTabsAndTheTitleFollowsTheSelectedTab() {
        val activity = AppRun.launch()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val names = (0 until tabs.tabCount).map {
            // Titles come from each tab's custom view, not from the TabLayout's own tab text.
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.title).text.toString()
        }
        assertEquals(listOf("首页", "乐享", "记录", "我的"), names)
        val diaryIcon = tabs.getTabAt(2)!!.customView!!.findViewById<ImageView>(R.id.iconImageView).drawable
        // The icon is compared by the raw resource id it was created from.
        assertEquals(2131231040, shadowOf(diaryIcon).createdFromResId)
        val title = activity.findViewById<TextView>(R.id.tv_bar_title)
        val menu = activity.findViewById<TextView>(R.id.tv_bar_right)
        assertEquals("首页", title.text.toString())
        tabs.getTabAt(2)!!.select()
        AppRun.idle()
        assertEquals("记录", title.text.toString())
        // The diary tab shows the right action labelled 新建.
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals("新建", menu.text.toString())
        tabs.getTabAt(3)!!.select()
        AppRun.idle()
        assertEquals("我的", title.text.toString())
        // On Mine the right action is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, menu.visibility)
    }
}
