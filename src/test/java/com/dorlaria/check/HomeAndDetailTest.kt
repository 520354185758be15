/*
 * Checks that home-tab rows open the HTML detail page with the right title and asset address, and
 * that back returns to the four tabs. It also checks how the detail page's web callbacks behave.
 * The web view is a wrapper class, and its view property gives the platform WebView. That
 * WebView's Robolectric shadow records the last loaded URL and the registered script interfaces.
 * The second test calls the chrome and web clients directly, as a page load would, then calls the
 * image bridge to reach the gallery page.
 */
package com.dorlaria.check

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dorlaria.check.AppRun.click
import com.dorlaria.check.AppRun.idle
import com.dorlaria.check.ui.detail.ADetailHtmlFragment
import com.dorlaria.check.ui.imgs.AGalleryFragment
import com.fascispider.sm.R
import com.google.android.material.tabs.TabLayout
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeAndDetailTest {

    @Test
    fun homeRowsAndEntriesOpenTheirDetailPageAndBackReturnsToTheTabs() {
        val activity = AppRun.launch()
        // settle waits until the header image has become a GifDrawable, which is loaded off the
        // main thread.
        AppRun.settle { activity.findViewById<android.widget.ImageView>(R.id.iv_head).drawable is GifDrawable }
        val music = { activity.findViewById<RecyclerView>(R.id.rv_right) }
        val sports = { activity.findViewById<RecyclerView>(R.id.rv_hor) }
        assertEquals(7, music().adapter!!.itemCount)
        assertEquals(10, sports().adapter!!.itemCount)
        // Each return from the detail page makes the tabs' views anew.
        val opened = listOf(
            { music().getChildAt(0) } to ("流行音乐" to "file:android_asset/page_1_1.html"),
            { sports().getChildAt(2) } to ("散步" to "file:///android_asset/page_2_3.html"),
            { activity.findViewById<View>(R.id.item_literature) } to ("文学阅读" to "file:android_asset/page_title_wenxue.html"),
        )
        for ((row, expected) in opened) {
            // Each row lambda runs again after a return, so it finds the rebuilt view.
            click(row())
            val detail = AppRun.page(activity) as ADetailHtmlFragment
            assertEquals(expected.first, detail.requireView().findViewById<TextView>(R.id.tv_bar_title).text.toString())
            val web = detail.requireView().findViewById<WebView>(R.id.wv_detail)
            assertEquals(expected.second, shadowOf(web.view as android.webkit.WebView).lastLoadedUrl)
            click(detail.requireView().findViewById(R.id.tv_bar_back))
            assertEquals(R.id.planAFragment, AppRun.nav(activity).currentDestination!!.id)
            // The tab host comes back complete, with all four tabs.
            assertEquals(4, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        }
    }

    @Test
    fun detailPageShowsProgressInjectsTheImageScriptAndOpensATappedImage() {
        val activity = AppRun.launch()
        click(activity.findViewById(R.id.item_novel))
        val detail = AppRun.page(activity) as ADetailHtmlFragment
        val web = detail.requireView().findViewById<WebView>(R.id.wv_detail)
        val system = shadowOf(web.view as android.webkit.WebView)
        val progress = detail.requireView().findViewById<ProgressBar>(R.id.pb_web)
        // At 40 the bar shows with that value; at 100 it is hidden.
        web.webChromeClient.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(40, progress.progress)
        web.webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, progress.visibility)

        // A finished page makes the detail page load a javascript: URL that routes each image's
        // src to the bridge.
        system.webViewClient.onPageFinished(web.view as android.webkit.WebView, "file:android_asset/page_title_xiaoshuo.html")
        assertTrue(system.lastLoadedUrl.startsWith("javascript:"))
        assertTrue(system.lastLoadedUrl.contains("window.imagelistener.openImage(this.src)"))

        // The object registered under the name imagelistener is the page's MJavascriptInterface.
        val bridge = system.getJavascriptInterface("imagelistener") as ADetailHtmlFragment.MJavascriptInterface
        bridge.openImage("https://example.invalid/a.png")
        // idle lets the navigation started by openImage run.
        idle()
        val gallery = AppRun.page(activity) as AGalleryFragment
        // The tapped image's address becomes the gallery's imgs argument unchanged.
        assertEquals("https://example.invalid/a.png", gallery.args.imgs)
    }
}
