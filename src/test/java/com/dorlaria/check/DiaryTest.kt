/*
 * Checks the diary tab end to end through the UI. The test creates an entry for today and checks
 * the validation messages on the way, then the list row and calendar mark it makes. It moves to
 * another year and back, edits the entry with an image from the picture selector, and deletes it
 * through a confirm dialog. The helpers read state from live views: titles from the list's
 * attached rows, and marks from the calendar's last child. After each save or delete, checks wait
 * through AppRun.settle rather than asserting at once.
 */
package com.dorlaria.check

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dorlaria.check.AppRun.click
import com.dorlaria.check.AppRun.idle
import com.dorlaria.check.room.riji.ADiaryData
import com.dorlaria.check.room.riji.ADiaryDatabase
import com.dorlaria.check.ui.riji.InsertRiJiFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import com.fascispider.sm.R
import com.google.android.material.tabs.TabLayout
import com.haibin.calendarview.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DiaryTest {
    private lateinit var activity: PlanAActivity

    private fun list() = activity.findViewById<RecyclerView>(R.id.diary_list)

    /**
     * Only rows attached to the RecyclerView are read, so this gives the visible titles in row
     * order.
     */
    private fun titles(): List<String> = (0 until list().childCount).map {
        list().getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString()
    }

    /**
     * The last child of the CalendarView is taken as a text view. The test expects it to read
     * "<day>日 标" after the save and to be empty after the delete.
     */
    private fun marks(): String {
        val calendar = activity.findViewById<CalendarView>(R.id.calendar_view)
        return (calendar.getChildAt(calendar.childCount - 1) as TextView).text.toString()
    }

    /**
     * The same helper serves both new and edited entries, since both open InsertRiJiFragment. It
     * fills title and body, then presses the bar's right button.
     */
    private fun save(title: String, body: String) {
        val page = AppRun.page(activity) as InsertRiJiFragment
        page.requireView().findViewById<EditText>(R.id.et_title).setText(title)
        page.requireView().findViewById<EditText>(R.id.et_content).setText(body)
        click(page.requireView().findViewById(R.id.tv_bar_right))
    }

    @Test
    fun newDiaryIsListedAndMarkedOnItsDayThenEditedAndDeleted() {
        activity = AppRun.launch()
        // Index 2 is the third tab, whose title StartTest expects to read 记录.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        idle()
        val today = Calendar.getInstance()
        val day = today.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from 0, hence the +1 in the header text.
        assertEquals("${today.get(Calendar.MONTH) + 1}月${day}日", activity.findViewById<TextView>(R.id.month_day_text).text.toString())

        click(activity.findViewById(R.id.tv_bar_right)) // 新建
        val page = AppRun.page(activity) as InsertRiJiFragment
        assertEquals("日记", page.requireView().findViewById<TextView>(R.id.tv_bar_title).text.toString())
        // An empty title is refused first. Next, a body of only spaces is refused, so blank
        // content counts as missing.
        save("", "正文")
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        save("标题", "  ")
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        // The spaces around the title are dropped on save: the list later shows 标题.
        save(" 标题 ", "正文")
        // Saving returns to the tab host. settle covers a return that follows work done off the
        // main thread.
        AppRun.settle { AppRun.nav(activity).currentDestination!!.id == R.id.planAFragment }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        AppRun.settle { titles() == listOf("标题") }
        AppRun.settle { marks() == "${day}日 标" }

        // Another year's day has none; the today button comes back to it.
        val years = activity.findViewById<CalendarView>(R.id.calendar_view).getChildAt(1) as ListView
        // Tapping the month-day header shows the year list, which is the calendar's second child.
        click(activity.findViewById(R.id.month_day_text))
        assertEquals(View.VISIBLE, years.visibility)
        // A null view with position 0 runs the list's item-click listener for the first year,
        // which is not this one, as the empty list then shows.
        years.performItemClick(null, 0, 0)
        AppRun.settle { titles().isEmpty() }
        click(activity.findViewById(R.id.current_day_layout))
        AppRun.settle { titles() == listOf("标题") }

        // Tapping the row opens the same editor, filled from the stored entry.
        click(list().getChildAt(0))
        val edit = AppRun.page(activity) as InsertRiJiFragment
        assertEquals("标题", edit.requireView().findViewById<EditText>(R.id.et_title).text.toString())
        click(edit.requireView().findViewById(R.id.iv_image))
        // Only the start of the picture selector's activity is checked; that activity is never
        // run.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val picked = LocalMedia().apply { path = "content://media/external/images/media/7" }
        // The selection is handed over by calling the selector's stored result callback directly,
        // as a finished pick would.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        save("新标题", "正文")
        AppRun.settle { titles() == listOf("新标题") }
        // Room by default throws on main-thread queries, so the read runs on a new executor thread
        // and get() waits for it. single() also proves the edit replaced the entry rather than
        // adding one.
        val stored = Executors.newSingleThreadExecutor().submit<ADiaryData> {
            ADiaryDatabase.getDatabase().getDiaryDao().getEntriesByDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, day).single()
        }.get()
        assertEquals(picked.path, stored.diaryImage)

        // A long press on the row raises the delete confirmation.
        list().getChildAt(0).performLongClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("是否删除该日记", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting clears both the list row and today's calendar mark.
        AppRun.settle { titles().isEmpty() && marks().isEmpty() }
        // The whole flow ends on the tab host, with no page left open.
        assertTrue(AppRun.nav(activity).currentDestination!!.id == R.id.planAFragment)
    }
}
