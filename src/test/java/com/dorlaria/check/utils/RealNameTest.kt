/*
 * Robolectric tests of the real-name form popup that AppActivity shows, and of the ID number
 * validator and age extractor. start() builds a fresh activity and drains the main looper. Helpers
 * find the popup by its tag, fill and submit the form, and read the newest toast. ID numbers are
 * built from birth dates counted back from today, so the age limits hold on any day the tests run.
 */
package com.dorlaria.check.utils

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorlaria.check.net.api.RealNameService
import com.fascispider.sm.R
import com.fascispider.sm.bus.net.remote.model.VmPushCardResult
import com.fascispider.sm.sys.utils.idcard.IDCardInfoExtractor
import com.fascispider.sm.sys.utils.idcard.IDCardValidator
import com.fascispider.sm.views.dialogfragment.Popup
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.cocos2dx.javascript.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RealNameTest {
    private lateinit var a: AppActivity
    private val today = LocalDate.now()

    /** Appends the GB 11643 check digit to 17 digits. */
    private fun withCheck(p: String): String {
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        // Each digit is multiplied by its weight and the products are summed; the sum mod 11 picks
        // a character from the check string. A remainder of 0 appends '1' and a remainder of 2
        // appends 'X'. More than 17 characters would index past the weights and throw.
        return p + "10X98765432"[p.indices.sumOf { (p[it] - '0') * w[it] } % 11]
    }

    /** The same number with another check digit. */
    private fun withWrongCheck(number: String) = number.dropLast(1) + if (number.last() == '0') '1' else '0'

    /**
     * Builds an 18-character number from four parts: the fixed region prefix, the birth date as
     * yyyyMMdd, the sequence zero-padded to three digits (7 becomes "007") and the computed check
     * character.
     */
    private fun id(birth: LocalDate, seq: Int = 123) =
        withCheck("110101" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + "%03d".format(seq))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun popup() = a.supportFragmentManager.findFragmentByTag("Popup") as Popup?

    private fun <V : View> v(id: Int): V = popup()!!.requireView().findViewById(id)

    /**
     * Drains the main looper after the click, so the toast and the warning views show the result
     * of that submit before the caller checks them.
     */
    private fun fill(name: String, number: String) {
        v<EditText>(R.id.et_real_name).setText(name)
        v<EditText>(R.id.et_id_card).setText(number)
        v<TextView>(R.id.tv_submit).performClick()
        idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Before
    fun start() {
        // setup() takes the activity through create, start and resume. The tests then expect the
        // popup to exist once afterUserGuide() has run and the looper has drained.
        a = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        a.afterUserGuide()
        idle()
    }

    /**
     * RealNameService.getInstance() is shared, so without this reset a pass answered in one test
     * would reach the next test's first submit.
     */
    @After
    fun end() = RealNameService.getInstance().answerWith(VmPushCardResult(false, "实名认证未通过，请核对姓名与身份证号码"))

    @Test
    fun formFiltersTheNameAndSubmitsARefusalCoolsDownAPassCloses() {
        val dp = a.resources.displayMetrics.density
        // The expected width is 300 dp converted to pixels and truncated, so at density 2.0 it is
        // 600.
        assertEquals((300 * dp).toInt(), popup()!!.dialog!!.window!!.attributes.width)
        assertEquals((260 * dp).toInt(), v<TextView>(R.id.tv_warn_tip).width)
        val name = v<EditText>(R.id.et_real_name)
        val submit = v<TextView>(R.id.tv_submit)
        // The name field filters its input, so the Latin letters are dropped and only the Chinese
        // characters remain.
        name.setText("张三abc")
        assertEquals("张三", name.text.toString())
        assertEquals(View.VISIBLE, v<View>(R.id.iv_clear_real).visibility)
        assertFalse(submit.isSelected)
        val number = id(today.minusYears(30))
        v<EditText>(R.id.et_id_card).setText(number)
        assertEquals(View.VISIBLE, v<View>(R.id.iv_clear).visibility)
        assertTrue(submit.isSelected)

        submit.performClick()
        assertEquals("实名认证中请稍等~", toast())
        assertTrue(ShadowLog.getLogs().none { number in it.msg })
        // The answer arrives asynchronously, so this polls up to 100 times, 50 ms apart, until the
        // refusal disables submit.
        repeat(100) { if (submit.isEnabled) { Thread.sleep(50); idle() } }
        assertEquals("实名认证未通过，请核对姓名与身份证号码", toast())
        assertFalse(submit.isEnabled)
        // A refusal starts a 16-second countdown on the disabled button. Idling 16 simulated
        // seconds restores the label and both states.
        assertEquals("16s", submit.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals("提交", submit.text.toString())
        assertTrue(submit.isEnabled && submit.isSelected)

        RealNameService.getInstance().answerWith(VmPushCardResult(true, "认证成功"))
        submit.performClick()
        repeat(100) { if (popup() != null) { Thread.sleep(50); idle() } }
        assertNull(popup())
        assertEquals("认证成功", toast())

        assertTrue(AppPreferences.isRealName)
        start()
        assertNull(popup())
    }

    @Test
    fun eachRefusalShowsItsOwnMessageAndTheClearButtonsClear() {
        fill("", "")
        assertEquals("请填写姓名", toast())
        assertEquals(View.VISIBLE, v<View>(R.id.tv_name_warn).visibility)
        // Once the name is given, its warning is hidden as INVISIBLE rather than GONE, so the
        // layout keeps its space.
        fill("张三", "")
        assertEquals("请填写身份证号码", toast())
        assertEquals(View.VISIBLE, v<View>(R.id.tv_id_warn).visibility)
        assertEquals(View.INVISIBLE, v<View>(R.id.tv_name_warn).visibility)
        val adult = id(today.minusYears(30))
        fill("张三", withWrongCheck(adult))
        assertEquals("证件号码有误，未完成实名认证", toast())
        // Born 18 years ago tomorrow, the user is 17 today and is refused as a minor.
        fill("张三", id(today.minusYears(18).plusDays(1)))
        assertEquals("未成年用户限制使用～", toast())

        v<View>(R.id.iv_clear_real).performClick()
        v<View>(R.id.iv_clear).performClick()
        assertEquals("", v<EditText>(R.id.et_real_name).text.toString() + v<EditText>(R.id.et_id_card).text)
        assertFalse(v<TextView>(R.id.tv_submit).isSelected)
    }

    @Test
    fun idNumberNeedsItsDateAndCheckDigitAndAgeCountsFullYears() {
        val check = IDCardValidator()
        val adult = id(LocalDate.of(1990, 5, 17))
        assertTrue(check.isValid(adult))
        // The date part of this body is not a real calendar day, so even a correct check digit
        // does not make it valid.
        assertFalse(check.isValid(withCheck("11010119900230123")))
        assertFalse(check.isValid(withWrongCheck(adult)))
        // Scans sequence numbers for one whose check character is X, so both the upper-case and
        // lower-case forms can be tested.
        val x = (0..999).map { id(LocalDate.of(1990, 5, 17), it) }.first { it.endsWith("X") }
        assertTrue(check.isValid(x) && check.isValid(x.lowercase()))
        for (bad in listOf(adult.drop(1), adult.replaceRange(3, 4, "A"))) {
            assertFalse(bad, check.isValid(bad))
        }
        assertFalse(check.isValid(id(today.plusDays(1))))

        // Age counts whole years: an 18th birthday today gives 18, and one day later gives 17.
        assertEquals(18, IDCardInfoExtractor(id(today.minusYears(18))).getAge())
        assertEquals(17, IDCardInfoExtractor(id(today.minusYears(18).plusDays(1))).getAge())
    }
}
