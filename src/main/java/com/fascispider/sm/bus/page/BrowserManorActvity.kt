package com.fascispider.sm.bus.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fascispider.sm.R
import com.fascispider.sm.views.view.TitleBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/** The app's web page: the page of EXTRA_URL, under a title bar with back unless it is hidden. */
class BrowserManorActvity : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_activity_browser)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.visibility = if (intent.getBooleanExtra(EXTRA_NAV_BAR, true)) View.VISIBLE else View.GONE
        titleBar.setOnBackClick { onBackPressed() }
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                titleBar.setTitleText(title ?: "")
            }
        }
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_NAV_BAR = "showNavBar"

        fun start(context: Context, url: String) = startWithNavBar(context, url, true)

        fun startWithNavBar(context: Context, url: String, showNavBar: Boolean) {
            context.startActivity(
                Intent(context, BrowserManorActvity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_NAV_BAR, showNavBar)
            )
        }
    }
}
