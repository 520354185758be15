/*
 * Loads the address from the navigation arguments into a com.tencent.smtt WebView and shows
 * loading progress in pbWeb. Taps on page images open the gallery screen. ImageWebViewClient turns
 * JavaScript on whenever a page starts or finishes. When a page finishes, it injects a script that
 * gives every img an onclick calling openImage on the object registered as imagelistener.
 * MJavascriptInterface receives that call and navigates with the image's src. Back navigates up
 * via the controller NavHelper resolves for navId.
 */
package com.dorlaria.check.ui.detail

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorlaria.check.PlanAFragmentDirections
import com.fascispider.sm.R
import com.fascispider.sm.common.ext.NavHelper
import com.fascispider.sm.bus.ui.base.BasePageFragment
import com.fascispider.sm.databinding.AFragmentDetailHtmlBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ADetailHtmlFragment : BasePageFragment<AFragmentDetailHtmlBinding>() {
    private val args by navArgs<ADetailHtmlFragmentArgs>()

    val navId: Int get() = R.id.a_blank_detail_html

    override fun onViewMCreated(v: View, savedInstanceState: Bundle?) {
        binding.dvHtml.setOnBackClick {
            onBack()
        }

        val url = args.html

        Log.e(getFragmentTag(), "html=$url")
        
        binding.dvHtml.setTitleText(args.title)
        
        binding.wvDetail.run {
            loadUrl(url)
            // This name must match window.imagelistener in the injected script, or image taps
            // reach nothing.
            addJavascriptInterface(MJavascriptInterface(), "imagelistener")

            webViewClient = ImageWebViewClient()

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    // At 100 the bar is hidden. Any lower value re-shows a hidden bar and sets its
                    // progress, so a new load after completion brings the bar back.
                    if (newProgress == 100) {
                        binding.pbWeb.visibility = View.GONE //加载完网页进度条消失
                    } else {
                        if (binding.pbWeb.visibility == View.GONE) {
                            binding.pbWeb.visibility = View.VISIBLE
                        }
                        binding.pbWeb.progress = newProgress //设置进度值
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AFragmentDetailHtmlBinding {
        return AFragmentDetailHtmlBinding.inflate(inflater, container, false)
    }

    override fun onBack() {
        super.onBack()
        NavHelper.resolve(this, navId)?.navigateUp()
    }

    override fun getFragmentTag(): String {
        return ""
    }

    inner class MJavascriptInterface {
        @JavascriptInterface
        fun openImage(img: String?) {
            // The bridge call comes in off the UI thread, so navigation is launched on
            // Dispatchers.Main within the fragment's lifecycle. A null src ends the coroutine
            // without navigating.
            lifecycleScope.launch(Dispatchers.Main){
                // The tapped image's address opens on the image page.
                val directions = PlanAFragmentDirections.actionToGallery(img ?: return@launch)
                NavHelper.resolve(this@ADetailHtmlFragment, navId)?.navigate(directions)
            }
        }
    }

    class ImageWebViewClient : WebViewClient() {

        // Makes every image on the page report its src to the "imagelistener" interface when clicked
        private fun injectImageClickScript(view: WebView) {
            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++) { objs[i].onclick=function()  {   window.imagelistener.openImage(this.src);  } }})()")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Enabled here as well as in onPageStarted, so JavaScript is on before the click
            // script is injected.
            view?.settings?.javaScriptEnabled = true
            super.onPageFinished(view, url)
            // Runs after every finished load, so each new page's images get handlers. view!!
            // throws if the callback passes null.
            injectImageClickScript(view!!)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            view?.settings?.javaScriptEnabled = true
            super.onPageStarted(view, url, favicon)
        }
    }

}
