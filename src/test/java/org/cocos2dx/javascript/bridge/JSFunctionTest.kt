/*
 * Robolectric tests of the JSFunction bridge. Each test calls its static functions as the game's
 * script would, then drains the main looper. It then checks started activities, dialogs, toasts,
 * preferences, logs and the callback scripts handed to Cocos2dxJavascriptJavaBridge. start()
 * clears that static script list before building a fresh AppActivity, so answers() sees only the
 * current test's calls. The download and calendar cases add their own local HTTP server or content
 * provider.
 */
package org.cocos2dx.javascript.bridge

import android.Manifest
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.provider.CalendarContract
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.fastjson.JSON
import com.dorlaria.check.PlanAFragment
import com.dorlaria.check.utils.AppPreferences
import com.fascispider.sm.R
import com.fascispider.sm.bus.page.BrowserManorActvity
import com.fascispider.sm.views.dialogfragment.Popup
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.cash.CashResultActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The game's JS calls the bridge's static functions on AppActivity and reads the callback scripts. */
@RunWith(RobolectricTestRunner::class)
class JSFunctionTest {
    /**
     * Callback payloads are JSON strings, and these are the success and failure bodies most calls
     * answer with.
     */
    private val ok = """{"result":"success"}"""
    private val fail = """{"result":"fail"}"""
    private lateinit var a: AppActivity

    @Before
    fun start() {
        // The list is static and outlives each activity, so it is emptied before anything can add
        // to it.
        Cocos2dxJavascriptJavaBridge.scripts.clear()
        a = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The arguments of the scripts calling the JS function of that name, in order. */
    private fun answers(name: String): List<String> = Cocos2dxJavascriptJavaBridge.scripts
        .filter { it.startsWith("window.$name &&") }
        .map { JSON.parse(it.substringAfter("window.$name(").removeSuffix(");")) as String }

    /**
     * answers() keeps only scripts shaped as a guarded call to window.<name>. It parses the text
     * between the opening parenthesis and the closing ");" as a JSON string literal. Names must
     * match exactly, including case such as copyTextCallBack. answer() takes the newest result, or
     * null if that callback never ran.
     */
    private fun answer(name: String) = answers(name).lastOrNull()

    /**
     * Pops the oldest started intent not yet read, so consecutive calls see pages in start order.
     * It gives null when none is left.
     */
    private fun started(): Intent = shadowOf(a).nextStartedActivity

    private fun prefs(name: String) = a.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The cast fails if the newest dialog is not an AlertDialog.
     */
    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun pageCallsStartTheirPages() {
        JSFunction.openWebView("""{"url":"https://h5.test/a","hideNavBar":1}""")
        // An empty url opens nothing and answers nothing, which leaves one script in all and no
        // second intent.
        JSFunction.openWebView("""{"url":""}""")
        idle()
        val web = started()
        assertEquals("https://h5.test/a", web.getStringExtra(BrowserManorActvity.EXTRA_URL))
        assertEquals(ok, answer("openWebViewCallback"))
        assertEquals(1, Cocos2dxJavascriptJavaBridge.scripts.size)
        assertNull(shadowOf(a).nextStartedActivity)
        // Building the page from the same intent shows that hideNavBar 1 hides its title bar.
        val page = Robolectric.buildActivity(BrowserManorActvity::class.java, web).setup().get()
        assertEquals(View.GONE, page.findViewById<View>(R.id.title_bar).visibility)

        JSFunction.openCashList("""{"amount":"0.3"}""")
        idle()
        val cash = started()
        assertEquals(CashResultActivity::class.java.name, cash.component!!.className)
        // The cash page gets the call's JSON unchanged.
        assertEquals("""{"amount":"0.3"}""", cash.getStringExtra(CashResultActivity.EXTRA_JSON))

        JSFunction.openNativeView("""{"url":"ne://privacy"}""")
        JSFunction.openNativeView("""{"url":"ne://agreement"}""")
        JSFunction.openNativeView("""{"url":"ne://go_kefu"}""")
        idle()
        assertEquals("file:///android_asset/user_agreement.html", started().getStringExtra(BrowserManorActvity.EXTRA_URL))
        assertEquals("file:///android_asset/privacy_policy.html", started().getStringExtra(BrowserManorActvity.EXTRA_URL))
        // All three native routes answer success, go_kefu included.
        assertEquals(3, answers("openNativeViewCallback").count { it == ok })

        JSFunction.openNativeView("""{"url":"ne://joinQQGroup"}""")
        idle()
        assertTrue(started().dataString!!.startsWith("mqqopensdkapi://bizAgent/qm/qr?url="))
        assertEquals(ok, answer("openNativeViewCallback"))

        JSFunction.openNativeView("""{"url":"ne://invite_friend"}""")
        idle()
        // The share page starts from the dialog's positive button.
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", started().component!!.className)
        assertEquals(ok, answer("inviteFriendCallback"))

        JSFunction.shareWeChat("""{"url":"ne://wx-moment"}""")
        JSFunction.callPhoneNetSetting()
        JSFunction.businessMethod("""{"function":"homeBack"}""")
        JSFunction.loginWeChat()
        idle()
        // Intents are read in start order: home, then system settings, then the timeline share
        // with its fixed text.
        assertTrue(started().hasCategory(Intent.CATEGORY_HOME))
        assertEquals(Settings.ACTION_SETTINGS, started().action)
        val share = started()
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share.component!!.className)
        assertEquals("乐享", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(ok, answer("openWebViewCallback"))

        JSFunction.reLoginDialog()
        idle()
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the re-login dialog finishes the activity.
        assertTrue(a.isFinishing)
    }

    @Test
    fun planAPageHostedByTheGameFinishesIt() {
        val page = PlanAFragment()
        // commitNow attaches the fragment synchronously, so it has a host activity when
        // finishHostActivity runs.
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.finishHostActivity()
        assertTrue(a.isFinishing)
    }

    @Test
    fun resultCallsAnswerWithJson() {
        JSFunction.networkInfo()
        JSFunction.copyText("""{"content":"邀请码 8848"}""")
        JSFunction.tDBlackBox()
        idle()
        // The network state is answered as the bare string "1", not as a JSON object.
        assertEquals("1", answer("networkCallback"))
        val clip = a.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("邀请码 8848", clip.getItemAt(0).text.toString())
        assertEquals(ok, answer("copyTextCallBack"))
        assertEquals("""{"result":"default"}""", answer("tdBlackBoxCallback"))
        JSFunction.copyText("{content")
        JSFunction.getTDBlackBox()
        idle()
        assertEquals(fail, answer("copyTextCallBack"))
        // Malformed JSON answers fail. getTDBlackBox answers through the same callback name, which
        // makes two answers in all.
        assertEquals(2, answers("tdBlackBoxCallback").size)

        AppPreferences.isLogin = true
        JSFunction.getCommentInfo()
        idle()
        val init = JSON.parseObject(answer("cocosInitCallback"))
        assertEquals(a.packageName, init.getString("pkg"))
        assertEquals("official", init.getString("channel"))
        assertEquals("default", init.getString("blackBox"))
        assertEquals("1.1.1", init.getString("version"))
        assertEquals("", init.getString("cityName"))
        // Answering the init call also hides the splash view, which is the first child of the
        // content root's first child.
        val splash = (a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        assertEquals(View.GONE, splash.visibility)
        // The city is stored percent-encoded under CityCache and passed through as stored, without
        // decoding.
        prefs("CityCache").edit().putString("city", "%E6%9D%AD%E5%B7%9E").commit()
        JSFunction.getCommentInfo()
        idle()
        assertEquals("%E6%9D%AD%E5%B7%9E", JSON.parseObject(answer("cocosInitCallback")).getString("cityName"))

        JSFunction.Rsa("""{"data":"uid=7"}""")
        JSFunction.Rsa("{}")
        idle()
        val sealed = answer("RsaCallback")!!
        // The sealed data is URL-safe Base64. Its 64 decoded bytes match one RSA block of a
        // 512-bit key, since PKCS#1 output is as long as the modulus.
        assertFalse(sealed.contains('+') || sealed.contains('/'))
        assertEquals(64, android.util.Base64.decode(sealed, android.util.Base64.URL_SAFE).size)
        // A call without data sends no callback, so only one answer exists.
        assertEquals(1, answers("RsaCallback").size)

        JSFunction.checkAppInstalled("""{"pkgNames":["com.fascispider.sm","com.absent.app"]}""")
        idle()
        // Each package name maps to "1" when it is installed and to "0" when it is not.
        assertEquals("""{"com.fascispider.sm":"1","com.absent.app":"0"}""", answer("checkAppInstalledCallback"))
        JSFunction.checkAppInstalled("""{"pkgNames":""}""")
        idle()
        // A pkgNames value that is not an array answers fail.
        assertEquals(fail, answer("checkAppInstalledCallback"))
    }

    @Test
    fun businessMethodsAndTracking() {
        JSFunction.businessMethod("""{"function":"vibrate","parameter":{"duration":0.5,"amplitude":80}}""")
        JSFunction.businessMethod("""{"function":"showToast","parameter":{"toast":"已领取"}}""")
        idle()
        val vibrator = shadowOf(a.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        // duration is given in seconds, so 0.5 becomes 500 ms.
        assertEquals(500L, vibrator.milliseconds)
        assertEquals("已领取", ShadowToast.getTextOfLatestToast())

        JSFunction.businessMethod(
            """{"function":"showToastObject","parameter":{"title":"恭喜","content":"获得 50 金币",
               "styles":[{"start":3,"end":5,"color":"#ff0000"}]}}"""
        )
        idle()
        val view = ShadowToast.getLatestToast().view!!
        assertEquals("恭喜", view.findViewById<TextView>(R.id.tv_title).text.toString())
        val content = view.findViewById<TextView>(R.id.tv_content).text as Spanned
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        // The "#ff0000" style gets full alpha, 0xFFFF0000, and starts at index 3, the first digit
        // of "50". The rest of the content stays white.
        assertEquals(0xFFFF0000.toInt(), span.foregroundColor)
        assertEquals(3, content.getSpanStart(span))
        assertEquals(0xFFFFFFFF.toInt(), view.findViewById<TextView>(R.id.tv_content).currentTextColor)

        JSFunction.sensorHit("""{"event":"WebPageView","paramJson":{"page_name":"签到","element_uri":"u1"}}""")
        JSFunction.sensorHit("""{"event":"AppClick","paramJson":{"element_page":"签到","element_name":"领取"}}""")
        idle()
        val tracked = ShadowLog.getLogsForTag("TrackingHelper").map { it.msg }
        // Each event logs under TrackingHelper. The click has no element_uri, so its line shows
        // null in that place.
        assertEquals(listOf("page view 签到 u1", "element 签到/领取 null"), tracked)

        // Routes to pages this program lacks, and reports to the stand-ins, end in their log lines.
        JSFunction.clipVideo()
        JSFunction.businessMethod("""{"function":"openDrama"}""")
        JSFunction.businessMethod("""{"function":"onHomePage"}""")
        JSFunction.businessMethod("""{"function":"cosFailData","parameter":{"ex":"E1","eMsg":"timeout"}}""")
        JSFunction.businessMethod("""{"function":"withdrawReport"}""")
        idle()
        val logs = ShadowLog.getLogs().map { "${it.tag}: ${it.msg}" }
        for (line in listOf("PluginActivity: goPage ne://clip_video", "PluginActivity: goPage ne://open_drama",
                "PageTracker: home page", "AdSdkManager: load failure reported: E1 timeout", "AdReportHelper: withdrawal 2"))
            // Prefix matching allows extra detail after each expected line, and the line itself
            // serves as the failure message.
            assertTrue(line, logs.any { it.startsWith(line) })
    }

    @Test
    fun adCallsAnswerNoFill() {
        JSFunction.showAdImage("""{"left":0,"top":0,"right":300,"bottom":200,"posName":"image"}""")
        JSFunction.showBanner("""{"posName":"banner"}""")
        JSFunction.showScreenAds("""{"posName":""}""")
        JSFunction.showFullScreenAds("""{"posName":"full"}""")
        JSFunction.showVideoAD("""{"posName":"reward"}""")
        JSFunction.hideAdImage()
        JSFunction.hideBanner()
        idle()
        assertEquals(fail, answer("showAdImageCallback"))
        assertEquals(fail, answer("showBannerCallback"))
        assertEquals(fail, answer("screenAdsCallBack"))
        assertEquals(fail, answer("fullScreenAdsCallBack"))
        // Every ad slot answers fail at once, except the rewarded video, which has not answered
        // yet.
        assertNull(answer("showVideoAdCallback"))

        // After one simulated second and two more requests, the three video requests have produced
        // exactly one fail answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        JSFunction.showVideoAD("""{"posName":"reward"}""")
        JSFunction.showVideoAD("""{"posName":"reward"}""")
        idle()
        assertEquals(1, answers("showVideoAdCallback").size)
        assertEquals(fail, answer("showVideoAdCallback"))
    }

    @Test
    fun storeCallsKeepTheirSettings() {
        JSFunction.isShowIcon("""{"isShow":"true"}""")
        idle()
        // The string "true" is stored as a boolean under SettingsStore.
        assertTrue(prefs("SettingsStore").getBoolean("showIcon", false))

        JSFunction.setNoNewUser()
        idle()
        assertFalse(prefs("GuestSession").getBoolean("newUser", true))
        // Clearing the new-user flag also shows the popup fragment.
        assertTrue(a.supportFragmentManager.findFragmentByTag("Popup") is Popup)

        shadowOf(a.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        JSFunction.closeFunc()
        idle()
        assertEquals("去开启", lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).text)
        // With notifications off, closeFunc shows the prompt dialog and records today's day of
        // year.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR), prefs("SettingsStore").getInt("notifyCheckDay", -1))
        val shown = ShadowDialog.getShownDialogs().size
        JSFunction.closeFunc()
        idle()
        // A second call on the same day shows no further dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        AppPreferences.isLogin = true
        JSFunction.logoutApp()
        idle()
        assertFalse(AppPreferences.isLogin)
        // Logout clears the login flag and finishes the activity.
        assertTrue(a.isFinishing)
    }

    @Test
    fun downloadStreamFetchesAndInstalls() {
        // 20000 bytes span several reads of DownloadManager's 8192-byte buffer, and the byte
        // values repeat every 256.
        val apk = ByteArray(20000) { it.toByte() }
        // Port 0 lets the system pick a free local port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Passing the body size sets Content-Length, which the downloader reports as the total.
        server.createContext("/game.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong())
            ex.responseBody.use { it.write(apk) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/game.apk"
            JSFunction.downloadStream("""{"taskId":"t1","data":{"pkgName":"com.game.app","downloadUrl":"$url","appName":"小游戏"}}""")
            JSFunction.downloadStream("""{"taskId":"t2","data":"{bad"}""")
            idle()
            // The malformed task fails at once, while the good one is still downloading.
            assertEquals(fail, answer("downloadStreamCallback"))
            val deadline = System.currentTimeMillis() + 10000
            // The download runs in the background. This loop therefore polls in real time for up
            // to 10 seconds, draining the looper each time to deliver the posted callbacks.
            while (answer("downloadStreamCallback") != ok && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                idle()
            }
            assertEquals(ok, answer("downloadStreamCallback"))
            // DownloadManager names the file after the last path segment of the URL.
            val file = File(a.getExternalFilesDir("Download"), "game.apk")
            assertTrue(apk.contentEquals(file.readBytes()))
            // The install intent is started from the application context, with the APK MIME type
            // and a file-provider content URI.
            val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals("content://com.fascispider.sm.fileprovider/downloads/game.apk", install.dataString)
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave the port
            // open.
            server.stop(0)
        }
    }

    @Test
    fun calendarRemindersNeedBothPermissions() {
        // Registers the test provider under the calendar authority, so the bridge's queries reach
        // it.
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        JSFunction.addEventCalendar("""{"title":"签到","startTime":1800000000000}""")
        idle()
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(a).lastRequestedPermission.requestedPermissions[0])
        // Without calendar permissions, the call requests READ_CALENDAR first and inserts nothing.
        assertTrue(calendar.events.isEmpty())

        shadowOf(a.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        JSFunction.addEventCalendar("""{"title":"签到","startTime":1800000000000}""")
        idle()
        assertEquals(setOf(10057L, 10058L), calendar.events.keys)
        // The bridge adds two events, the second starting one day (86400000 ms) after the given
        // time.
        assertEquals(1800000000000 + 86400000, calendar.events[10058L]!!.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals("签到提醒已开启", ShadowToast.getTextOfLatestToast())

        JSFunction.removeEventCalendar()
        idle()
        // Removing the reminder deletes both events.
        assertTrue(calendar.events.isEmpty())
        assertEquals("签到提醒已关闭", ShadowToast.getTextOfLatestToast())
    }

    /** The calendar provider Robolectric lacks: one calendar, events by id. */
    class Calendar : ContentProvider() {
        /**
         * Holds inserted events, keyed by the _id the caller puts in the values.
         */
        val events = mutableMapOf<Long, ContentValues>()

        override fun onCreate() = true

        /**
         * A calendars URI returns one calendar with id 1. Any other URI is read as an event id in
         * its last segment and returns a row only when that event is stored. A non-numeric last
         * segment throws.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id")).apply {
                if (uri.pathSegments[0] == "calendars") addRow(arrayOf(1L))
                else if (uri.lastPathSegment!!.toLong() in events) addRow(arrayOf(uri.lastPathSegment))
            }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Only the events path stores values, and the same URI comes back rather than one
            // carrying a new id.
            if (uri.pathSegments[0] == "events") events[values!!.getAsLong("_id")] = values
            return uri
        }

        /**
         * Returns 1 when the id was stored and removed, and 0 otherwise.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) =
            if (events.remove(uri.lastPathSegment!!.toLong()) != null) 1 else 0

        /**
         * Updates change nothing and report zero rows.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        override fun getType(uri: Uri): String? = null
    }
}
