/*
 * Navigates straight to pages that the other tests do not reach from the tabs, and checks them.
 * These are the home page's carousel timing and list, three list pages and a tab page, and a
 * detail page built from a LocalDataBean argument. openedTitle reads the title of the HTML detail
 * page that is on show after a row is tapped.
 */
package com.dorlaria.check

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorlaria.check.AppRun.click
import com.dorlaria.check.AppRun.idle
import com.dorlaria.check.mvvz.LocalDataBean
import com.dorlaria.check.ui.detail.ADetailHtmlFragment
import com.fascispider.sm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtherPagesTest {

    private fun openedTitle(activity: PlanAActivity): String {
        val detail = AppRun.page(activity) as ADetailHtmlFragment
        return detail.requireView().findViewById<TextView>(R.id.tv_bar_title).text.toString()
    }

    @Test
    fun homePageCarouselAdvancesEveryOneAndAHalfSecondsAndWraps() {
        val activity = AppRun.launch()
        AppRun.nav(activity).navigate(R.id.aHomeFragment)
        // Before start is read, 200 ms of looper time has passed.
        idle(100)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val start = pager.currentItem
        // idle(1400) runs 1500 ms. That makes 1700 ms in all, past one 1.5 s step.
        idle(1400)
        // The carousel has four pages, so the index wraps: a start of 3 gives 0.
        assertEquals((start + 1) % 4, pager.currentItem)
        idle(1400)
        idle(1400)
        // At 4700 ms, steps at 1500, 3000 and 4500 give three advances.
        assertEquals((start + 3) % 4, pager.currentItem)
        assertEquals(10, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        click(activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))
        assertEquals("瑜伽", openedTitle(activity))
        // Back on the page, its new view runs one loop: the old one stopped with its view.
        AppRun.nav(activity).navigateUp()
        idle()
        // The new loop starts from wherever the new pager stands, so the check is relative to it.
        val again = activity.findViewById<ViewPager2>(R.id.view_pager).currentItem
        idle(1400)
        assertEquals((again + 1) % 4, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun listPagesOpenTheirItemsOnTheDetailPage() {
        val activity = AppRun.launch()
        // Each list page is paired with the title its first row opens.
        val pages = listOf(R.id.aTab2OneFragment to "《福尔摩斯探案集》", R.id.aTab2TwoFragment to "《双瞳》",
            R.id.aTab2ThreeFragment to "《名侦探柯南》")
        for ((page, first) in pages) {
            AppRun.nav(activity).navigate(page)
            idle()
            click(activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))
            assertEquals(first, openedTitle(activity))
            // Popping back to planAFragment, not inclusive, drops both the list page and the
            // detail page before the next round.
            AppRun.nav(activity).popBackStack(R.id.planAFragment, false)
            idle()
        }
        AppRun.nav(activity).navigate(R.id.aTab3Fragment)
        idle()
        // For the tab page, only the navigation itself is checked.
        assertEquals(R.id.aTab3Fragment, AppRun.nav(activity).currentDestination!!.id)
    }

    @Test
    fun detailPageShowsItsTitleAndTheRightActionOnlyWithAScenicSpot() {
        val activity = AppRun.launch()
        // An empty spot leaves the right action INVISIBLE, which keeps its space; a named spot
        // shows it.
        for ((spot, shown) in listOf("" to View.INVISIBLE, "西湖" to View.VISIBLE)) {
            val data = LocalDataBean("杭州", spot, listOf(LocalDataBean.Detail("一")))
            // The bean is passed under the key data as a Serializable.
            AppRun.nav(activity).navigate(R.id.a_blank_detail, Bundle().apply { putSerializable("data", data) })
            idle()
            assertEquals("杭州", activity.findViewById<TextView>(R.id.tv_resource_name).text.toString())
            assertEquals(shown, activity.findViewById<View>(R.id.tv_bar_right).visibility)
            click(activity.findViewById(R.id.tv_bar_back))
            assertEquals(R.id.planAFragment, AppRun.nav(activity).currentDestination!!.id)
        }
    }
}
