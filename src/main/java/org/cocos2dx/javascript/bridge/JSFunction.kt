/*
 * Gives the game's script layer static entry points into native features: ads, clipboard, page
 * navigation, app downloads, public-key encryption, tracking, calendar reminders and a few
 * settings. Nearly every entry point posts its work to a main-looper Handler, so views and the
 * activity are only touched on the main thread, whatever thread the script calls from. Input
 * arrives as a JSON string parsed with fastjson, and results go back to script through
 * callJsFunction, callSucess or callError under a fixed callback name such as "copyTextCallBack".
 * Parse failures are caught, and most methods then report on their error callback. initPlugin sets
 * the shared ActionTrigger and Handler, but getHandler and the two video-ad entry points recreate
 * them if they are still null.
 */
package org.cocos2dx.javascript.bridge

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.collection.ArrayMap
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.base.encrypt.rsa.CryptoUtils
import com.android.base.helper.download.DownloadCallbacks
import com.android.base.helper.download.DownloadManager
import com.android.base.net.exception.ApiException
import com.android.base.permission.PermissionChecker
import com.android.base.text.StringUtils
import com.android.base.util.ClipboardUtils
import com.android.base.util.DateUtils
import com.android.base.util.GsonUtils
import com.android.base.util.LogUtils
import com.android.base.util.PackageUtils
import com.android.base.util.SpanTextBuilder
import com.android.base.util.ToastUtils
import com.android.base.util.ValueUtils
import com.android.base.util.ViewUtils
import com.coohua.adsdkgroup.AdSdkManager
import com.coohua.adsdkgroup.track.PageTracker
import com.fascispider.sm.R
import com.fascispider.sm.bus.ad.AdReportHelper
import com.fascispider.sm.bus.ad.callback.VideoAdCallback
import com.fascispider.sm.bus.ad.loader.FullVideoAd
import com.fascispider.sm.bus.ad.loader.ScreenAd
import com.fascispider.sm.bus.ad.loader.VideoAd
import com.fascispider.sm.bus.ad.utils.AdConfig
import com.fascispider.sm.bus.ad.utils.AdReporter
import com.fascispider.sm.bus.function.helper.CalendarHelper
import com.fascispider.sm.bus.function.helper.JsParamBuilder
import com.fascispider.sm.bus.function.helper.PageUrlProvider
import com.fascispider.sm.bus.function.helper.ShareHelper
import com.fascispider.sm.bus.function.helper.track.TrackingHelper
import com.fascispider.sm.bus.net.model.VmDownInfo
import com.fascispider.sm.bus.net.remote.base.BaseObserver
import com.fascispider.sm.bus.net.remote.base.SilentObserver
import com.fascispider.sm.bus.net.remote.model.VmCheckCity
import com.fascispider.sm.bus.page.BrowserManorActvity
import com.fascispider.sm.bus.pop.NDialog
import com.fascispider.sm.core.account.auth.login.LoginManager
import com.fascispider.sm.core.net.api.remote.ApiClient
import com.fascispider.sm.core.store.AppConfig
import com.fascispider.sm.core.store.CityCache
import com.fascispider.sm.core.store.GuestSession
import com.fascispider.sm.core.store.SettingsStore
import com.fascispider.sm.sys.utils.ActionTrigger
import com.fascispider.sm.sys.utils.QqGroupHelper
import com.fascispider.sm.views.view.DownloadProgressView
import com.google.gson.reflect.TypeToken
import java.io.File
import java.net.URLEncoder
import org.cocos2dx.javascript.cash.CashResultActivity
import org.cocos2dx.lib.Cocos2dxHelper

class JSFunction : Plugin() {
    /**
     * Each call replaces the companion's trigger and handler, so all static entry points share
     * whatever the most recently initialized plugin created.
     */
    override fun initPlugin(activity: PluginActivity) {
        super.initPlugin(activity)
        actionTrigger = ActionTrigger()
        handler = Handler(Looper.getMainLooper())
    }

    companion object {
        const val TAG = "【JSFunction】=="
        /**
         * Shared by showVideoAD and showFullScreenAds, so both kinds of video ad pass through the
         * same ActionTrigger instance before playing.
         */
        private var actionTrigger: ActionTrigger? = null
        private var handler: Handler? = null

        /**
         * Creates the main-looper handler on first use, so entry points still work if they are
         * called before initPlugin has run.
         */
        private fun getHandler(): Handler {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())
            return handler!!
        }

        /**
         * 网络信息
         */
        @JvmStatic
        fun networkInfo() {
            LogUtils.info(TAG, "networkInfo=")
            getHandler().post {
                // Starts at 1, so any failure below is still reported as connected; with no
                // activity, the cast of the null service throws, the catch runs, and script
                // receives "1".
                var isConnected = 1
                try {
                    val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // Only an active network that also reports itself available gives 1; no active
                    // network at all gives 0.
                    isConnected = if (networkInfo != null && networkInfo.isAvailable) 1 else 0
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Sent as the string "1" or "0" rather than a JSON object.
                callJsFunction("networkCallback", "" + isConnected)
            }
        }

        /**
         * 隐藏静态图广告
         */
        @JvmStatic
        fun hideAdImage() {
            // Checks the activity before posting, and the posted block uses ?. again because the
            // activity can be cleared before the queued block runs.
            if (activity != null) {
                getHandler().post {
                    LogUtils.info(TAG, "静态图隐藏=")
                    activity?.hideAdImage()
                }
            }
        }

        /**
         * 隐藏banner广告
         */
        @JvmStatic
        fun hideBanner() {
            if (activity != null) {
                getHandler().post {
                    LogUtils.info(TAG, "banner隐藏=")
                    activity?.hideBanner()
                }
            }
        }

        /**
         * 复制
         */
        @JvmStatic
        fun copyText(content: String) {
            getHandler().post {
                LogUtils.info(TAG, "复制=$content")
                try {
                    // Expects an object such as {"content":"abc"}, which copies abc.
                    val json = JSON.parseObject(content)
                    val data = json.getString("content") ?: ""
                    // A missing or empty "content" returns without sending either callback, so
                    // script hears nothing back.
                    if (TextUtils.isEmpty(data)) return@post
                    ClipboardUtils.copy(data)
                    callSucess("copyTextCallBack")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callError("copyTextCallBack")
                }
            }
        }

        /**
         * 打开h5
         * @param json 含url、hideNavBar
         */
        @JvmStatic
        fun openWebView(json: String) {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "打开h5页面=$json")
                try {
                    // Shadows the raw string parameter with the parsed object.
                    val json = JSON.parseObject(json)
                    val url = json.getString("url") ?: ""
                    if (TextUtils.isEmpty(url)) return@post
                    // getIntValue yields 0 when the key is missing, so only an explicit 1 hides
                    // the navigation bar.
                    val hideNavBar = json.getIntValue("hideNavBar")
                    // The flag passed is "show the bar": hideNavBar 1 gives false, and 0 or any
                    // other value gives true.
                    BrowserManorActvity.startWithNavBar(activity!!, url, hideNavBar != 1)
                    callSucess("openWebViewCallback")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callError("openWebViewCallback")
                }
            }
        }

        /**
         * 打开提现结果页
         * @param json
         */
        @JvmStatic
        fun openCashList(json: String) {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "openCashList=$json")
                // Hands the raw JSON string to the result screen unparsed, without callbacks and
                // without error handling.
                CashResultActivity.start(activity!!, json)
            }
        }

        /**
         * 打开原生页面
         * @param json 含url
         */
        @JvmStatic
        fun openNativeView(json: String) {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "打开原生页面=$json")
                try {
                    val json = JSON.parseObject(json)
                    val navigation = json.getString("url") ?: ""
                    if (TextUtils.isEmpty(navigation)) return@post
                    // goPage runs for every non-empty url before the when, so the branches below
                    // add to whatever goPage does rather than replace it.
                    activity?.goPage(navigation)
                    when (navigation) {
                        "ne://privacy" -> {
                            BrowserManorActvity.start(activity!!, PageUrlProvider.privacyPolicyUrl())
                            TrackingHelper.trackClick("我的", "隐私政策")
                        }
                        "ne://profile" -> {

                        }
                        "ne://go_kefu" -> {
                            activity?.goKefu()
                        }
                        "ne://invite_friend" -> {
                            // The dialog's callback sends inviteFriendCallback on its own, later,
                            // while openNativeViewCallback is sent right away below.
                            NDialog.showInviteFriend(activity!!) {
                                callSucess("inviteFriendCallback")
                            }
                        }
                        "ne://joinQQGroup" -> {
                            QqGroupHelper.joinGroup(activity!!, AppConfig.qqGroupKey())
                            TrackingHelper.trackClick("我的", "加QQ群")
                        }
                        "ne://tab_task" -> {

                        }
                        "ne://agreement" -> {
                            BrowserManorActvity.start(activity!!, PageUrlProvider.userAgreementUrl())
                            TrackingHelper.trackClick("我的", "用户协议")
                        }
                        else -> {

                        }
                    }
                    // Success is reported once the branch has run, whether or not the url matched
                    // one of the listed cases.
                    callSucess("openNativeViewCallback")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callError("openNativeViewCallback")
                }
            }
        }

        /**
         * 微信登录
         */
        @JvmStatic
        fun loginWeChat() {
            getHandler().post {
                LogUtils.info(TAG, "微信登录=")
                try {
                    // Reports on openWebViewCallback, the same name openWebView uses, so script
                    // cannot tell the two replies apart by name.
                    activity?.goPage("ne://login_page")
                    callSucess("openWebViewCallback")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callError("openWebViewCallback")
                }
            }
        }

        /**
         * 登出
         */
        @JvmStatic
        fun logoutApp() {
            // When the activity is missing or destroyed, the call is dropped and no callback is
            // sent.
            if (activity != null && activity?.isDestroyed != true) {
                getHandler().post {
                    activity?.logout()
                }
            }
        }

        /**
         * 重新登录
         */
        @JvmStatic
        fun reLoginDialog() {
            if (activity != null && activity?.isDestroyed != true) {
                LogUtils.info(TAG, "reLoginDialog")
                getHandler().post {
                    activity?.reLogin()
                }
            }
        }

        /**
         * 打开系统设置界面
         */
        @JvmStatic
        fun callPhoneNetSetting() {
            getHandler().post {
                val intent = Intent(Settings.ACTION_SETTINGS)
                activity?.startActivity(intent)
            }
        }

        /**
         * 打开视频页面
         */
        @JvmStatic
        fun clipVideo() {
            getHandler().post {
                LogUtils.info(TAG, "clipVideo=")
                activity?.goPage("ne://clip_video")
            }
        }

        /**
         * 获取初始化数据（含城市）并回调cocosInitCallback
         */
        @JvmStatic
        fun getCommentInfo() {
            // Three paths all end in cocosInitCallback: a logged-in user with no cached city
            // triggers a checkCity request first, a cached city is sent at once, and a logged-out
            // user gets an empty city.
            getHandler().post {
                try {
                    if (LoginManager.instance().user().isLogin()) {
                        if (StringUtils.isEmpty(CityCache.getCity())) {
                            ApiClient.instance().checkCity()
                                .subscribe(object : BaseObserver<VmCheckCity>(null) {
                                    override fun onFailure(apiException: ApiException) {
                                        // A failed city lookup still answers, with an empty city,
                                        // so script is not left waiting.
                                        callBackInfo()
                                    }

                                    override fun onSuccess(vmCheckCity: VmCheckCity) {
                                        // The city name is URL-encoded in UTF-8 before caching, so
                                        // the cache holds the encoded form and later calls send it
                                        // unchanged; a space, for example, becomes "+".
                                        val query = URLEncoder.encode(vmCheckCity.getCityName(), "utf-8")
                                        CityCache.setCity(query)
                                        callBackInfo(query)
                                    }
                                })
                        } else {
                            callBackInfo(CityCache.getCity())
                        }
                    } else {
                        callBackInfo()
                    }
                } catch (e: Exception) {
                    // If anything above throws synchronously, script still gets cocosInitCallback,
                    // built from the builder's parameters only, without the blackBox and cityName
                    // keys that callBackInfo adds.
                    e.printStackTrace()
                    val data: JSONObject?
                    if ("oppo" == "clip") {
                        val helper = JsParamBuilder.obtain()
                        helper?.withClipParams()
                        data = helper?.build()
                    } else {
                        val helper = JsParamBuilder.obtain()
                        helper?.withDefaultParams()
                        data = helper?.build()
                    }
                    val send = JSON.toJSONString(data)
                    LogUtils.info("try cache发送数据==$send")
                    callJsFunction("cocosInitCallback", send)
                }

                // Runs as soon as the request has been started, not after the asynchronous city
                // result arrives.
                activity?.hideBackground()
            }
        }

        /**
         * 回调初始化数据
         * @param city 城市名
         */
        @JvmStatic
        fun callBackInfo(city: String = "") {
            // Does not post to the handler itself; it runs on whatever thread calls it, such as
            // the observer callbacks in getCommentInfo.
            val helper = if ("oppo" == "clip") {
                val builder = JsParamBuilder.obtain()
                builder!!.withClipParams()
                builder
            } else {
                val builder = JsParamBuilder.obtain()
                builder!!.withDefaultParams()
                builder
            }
            // blackBox is always the literal "default"; with no argument, cityName is empty.
            helper.put("blackBox", "default")
            helper.put("cityName", city)
            val send = JSON.toJSONString(helper.build())
            LogUtils.info("发送数据==$send")
            callJsFunction("cocosInitCallback", send)
        }

        /**
         * 用RSA公钥加密data字段并回调
         * @param json 含data
         */
        @JvmStatic
        fun Rsa(json: String) {
            LogUtils.info(TAG, "Rsa=$json")
            getHandler().post {
                // jsonEncode becomes an empty string on any exception, so script still gets
                // RsaCallback and can detect the failure from the empty result.
                val jsonEncode = try {
                    val jsonText = JSON.parseObject(json)
                    // A missing "data" key returns without sending any callback.
                    if (jsonText.getString("data") == null) return@post
                    val data = jsonText.getString("data")
                    val bytes = data.toByteArray(Charsets.UTF_8)
                    // Encrypts the UTF-8 bytes of data with the embedded public key, then encodes
                    // them in URL-safe Base64 with no line breaks, so '+' and '/' become '-' and
                    // '_' and the result fits in one string.
                    Base64.encodeToString(CryptoUtils.encryptByPublicKey(bytes, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK1kNCsvE47ky0YMTaHjyFEt1rcqmffEU+rnJg3QGjxL8jqauAY6oYJ/W97UELLiybvpd/MgDKf34repHDJ6MVcCAwEAAQ=="), Base64.URL_SAFE or Base64.NO_WRAP)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                callJsFunction("RsaCallback", jsonEncode)
            }
        }

        /**
         * 下载应用
         * @param json
         */
        @JvmStatic
        fun downloadStream(json: String) {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "下载应用=$json")
                try {
                    val json = JSON.parseObject(json)
                    // "data" holds a second JSON document as a string, which Gson then parses into
                    // VmDownInfo below.
                    val data = json.getString("data") ?: ""
                    val taskId = json.getString("taskId") ?: ""
                    // A null parse result throws at !!, and the outer catch reports
                    // downloadStreamCallback as an error.
                    val downInfo = GsonUtils.fromJson(data, VmDownInfo::class.java)!!
                    downInfo.setTaskId(taskId)
                    // Success is signalled only through this completion hook on downInfo, not from
                    // the download callback's onSuccess.
                    downInfo.setOnComplete {
                        callSucess("downloadStreamCallback")
                    }
                    try {
                        // Fire-and-forget event report; its exceptions are swallowed so they
                        // cannot stop the download.
                        ApiClient.instance().reportEvent("INNER_DRAINAGE", downInfo.getPkgName()).subscribe(SilentObserver())
                    } catch (e: Exception) { /* ignored */ }

                    // The download starts only when ValueUtils.isAvailable(pkgName) is false;
                    // otherwise nothing more happens here and no callback is sent.
                    if (!ValueUtils.isAvailable(downInfo.getPkgName()))
                        DownloadManager.instance().download(downInfo.getDownloadUrl(), object : DownloadCallbacks.DownloadCallback() {
                            // Created in onReady, so progress updates that arrive before it exists
                            // are ignored.
                            var downloadView: DownloadProgressView? = null
                            override fun onReady(totalBit: Long) {
                                downloadView = DownloadProgressView(activity!!)
                                downloadView?.setTitle(downInfo.getAppName())
                                downloadView?.setIcon(downInfo.getIconUrl())
                                downloadView?.show()
                            }

                            override fun onLoading(currentBit: Long, totalBit: Long) {
                                if (downloadView == null)
                                    return
                                // An unknown total of 0 would divide by zero, so that update is
                                // skipped.
                                if (totalBit == 0L)
                                    return
                                // Multiplies before dividing so integer math keeps precision: 512
                                // of 2048 bytes gives 512*100/2048 = 25, where 512/2048*100 would
                                // give 0.
                                val progress = (currentBit * 100 / totalBit).toInt()
                                downloadView?.setProgress(progress)
                            }

                            override fun onSuccess(file: File) {
                                downloadView?.dismiss()
                                // Hands the file to downInfo's install; script's success reply
                                // comes later through the setOnComplete hook.
                                downInfo.install()
                            }

                            override fun onFailure(msg: String) {
                                downloadView?.dismiss()
                                callError("downloadStreamCallback")
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                    callError("downloadStreamCallback")
                }
            }
        }

        /**
         * 获取同盾黑盒数据（固定返回default）
         */
        @JvmStatic
        fun tDBlackBox() {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "同盾获取=")
                val helper = JsParamBuilder.obtain()
                // Always replies {"result":"default"} on tdBlackBoxCallback.
                helper!!.put("result", "default")
                val data = helper.build()
                val send = JSON.toJSONString(data)
                callJsFunction("tdBlackBoxCallback", send)
            }
        }

        /**
         * 获取同盾黑盒数据（固定返回default）
         */
        @JvmStatic
        fun getTDBlackBox() {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "同盾获取=")
                val helper = JsParamBuilder.obtain()
                // Same reply as tDBlackBox; both names send {"result":"default"} on
                // tdBlackBoxCallback.
                helper!!.put("result", "default")
                val data = helper.build()
                val send = JSON.toJSONString(data)
                callJsFunction("tdBlackBoxCallback", send)
            }
        }

        /**
         * 业务方法分发
         */
        @JvmStatic
        fun businessMethod(json: String) {
            LogUtils.info(TAG, "businessMethod=$json")
            getHandler().post {
                try {
                    val jsonText = JSON.parseObject(json)
                    // Expects {"function":"vibrate","parameter":{"duration":0.5,"amplitude":100}};
                    // "parameter" may be absent, and a missing or empty "function" is ignored
                    // without any reply.
                    val function = jsonText.getString("function")
                    val data = jsonText.getJSONObject("parameter")
                    if (!TextUtils.isEmpty(function))
                        manageFunction(function, data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 功能事件
         */
        private fun manageFunction(function: String?, parameter: JSONObject?) {
            // No branch sends a reply to script, and unknown function names fall through silently.
            when (function) {
                "vibrate" -> {
                    // A null parameter or a missing key gives 0, and a duration of 0 or less skips
                    // the vibration.
                    val duration = parameter?.getFloatValue("duration") ?: 0f
                    val amplitude = parameter?.getIntValue("amplitude") ?: 0
                    if (duration > 0) {
                        Cocos2dxHelper.vibrate(duration, amplitude)
                    }
                }
                "showToast" -> {
                    val toast = parameter?.getString("toast")
                    if (toast != null) {
                        ToastUtils.show(toast)
                    }
                }
                "onHomePage" -> {
                    PageTracker.onHomePage()
                }
                "showToastObject" -> {
                    showToast(parameter)
                }
                "homeBack" -> {
                    // NEW_TASK with the HOME category brings up the launcher home screen, sending
                    // this app to the background.
                    val i = Intent(Intent.ACTION_MAIN)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    i.addCategory(Intent.CATEGORY_HOME)
                    activity?.startActivity(i)
                }
                "cosFailData" -> {
                    AdSdkManager.reportLoadFail(parameter?.getString("ex"), parameter?.getString("eMsg"))
                }
                "withdrawReport" -> {
                    AdReportHelper.report("withdrawal", 2)
                }
                "openDrama" -> {
                    activity?.goPage("ne://open_drama")
                }
            }
        }

        /**
         * 展示吐司
         */
        @SuppressLint("MissingInflatedId")
        private fun showToast(parameter: JSONObject?) {
            // A null parameter shows nothing and logs nothing.
            if (parameter != null) {
                LogUtils.info(TAG, "展示吐司=" + parameter.toJSONString())
                try {
                    val content: String? = parameter.getString("content")
                    // The content text defaults to white when no color is given.
                    val color = parameter.getString("color") ?: "#ffffff"
                    val title = parameter.getString("title")
                    val styles = parameter.getJSONArray("styles")
                    if (content != null) {
                        val textBuilder = SpanTextBuilder.of(content)
                        if (styles != null) {
                            // Each style entry colors the content from start to end, for example
                            // {"start":0,"end":4,"color":"#ff0000"}; entries missing any of the
                            // three keys are skipped.
                            styles.indices.forEach {
                                val jsonObject: JSONObject = styles.getJSONObject(it)
                                val start = jsonObject.getInteger("start")
                                val end = jsonObject.getInteger("end")
                                // Shadows the outer content color only inside this loop.
                                val color = jsonObject.getString("color")
                                if (start != null && end != null && color != null)
                                    // An unparsable color throws here, and the Throwable catch
                                    // below drops the whole toast after logging.
                                    textBuilder.setColor(Color.parseColor(color), start, end)
                            }
                        }
                        val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
                        // Inflated with no parent, because the view is handed straight to
                        // ToastUtils.showView.
                        val view: View = layoutInflater.inflate(R.layout.pop_base_toast_title, null)
                        val tv_title: TextView = view.findViewById(R.id.tv_title)
                        val tv_content: TextView = view.findViewById(R.id.tv_content)
                        // The title view is made visible only when a title is given; otherwise it
                        // keeps the visibility set in the layout.
                        if (StringUtils.isNotEmpty(title)) {
                            ViewUtils.visible(tv_title)
                            tv_title.text = title
                        }
                        tv_content.setTextColor(Color.parseColor(color))
                        tv_content.text = textBuilder.build()
                        ToastUtils.showView(view)
                    }
                } catch (e: Throwable) {
                    LogUtils.info(TAG, "异常了==" + e.localizedMessage)
                }
            }
        }

        /**
         * 展示静态图广告
         * @param json 含位置和posName
         */
        @JvmStatic
        fun showAdImage(json: String) {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "静态图=$json")
                try {
                    val json = JSON.parseObject(json)
                    // Missing edges become 0 through getIntValue.
                    val left = json.getIntValue("left")
                    val top = json.getIntValue("top")
                    val right = json.getIntValue("right")
                    val bottom = json.getIntValue("bottom")
                    val posName = json.getString("posName")
                    activity?.showAdImage(left, top, right, bottom, posName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 判断包名是否安装
         */
        @JvmStatic
        fun checkAppInstalled(json: String) {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "判断包名是否安装=$json")
                try {
                    val json = JSON.parseObject(json)
                    // "pkgNames" is a JSON array held as a string, such as "[\"a.b\",\"c.d\"]",
                    // which Gson decodes into a list.
                    val pkgNames = json.getString("pkgNames")
                    if (StringUtils.isNotEmpty(pkgNames)) {
                        val appInfo = GsonUtils.gson().fromJson<ArrayList<String>>(pkgNames, object : TypeToken<ArrayList<String>>() {}.type)
                        val data = JsParamBuilder.obtain()
                        for (it in appInfo) {
                            // Builds one key per package, for example {"a.b":"1","c.d":"0"}; a
                            // repeated name simply overwrites its own key.
                            data!!.put(it, if (PackageUtils.isInstalled(it)) "1" else "0")
                        }
                        callJsFunction("checkAppInstalledCallback", JSON.toJSONString(data!!.build()))
                    } else
                        callError("checkAppInstalledCallback")
                } catch (e: Exception) {
                    e.printStackTrace()
                    callError("checkAppInstalledCallback")
                }
            }
        }

        /**
         * 每天检查一次通知权限
         */
        @JvmStatic
        fun closeFunc() {
            if (activity != null) {
                getHandler().post {
                    LogUtils.debug(TAG, "closeFunc()=" + SettingsStore.isNotificationOpen())
                    // Runs only while notifications are off, and then at most once per day of
                    // year.
                    if (!SettingsStore.isNotificationOpen()) {
                        val day = DateUtils.now().dayOfYear()
                        LogUtils.debug("【AppActivity】 ", "dayOfYear=$day--${SettingsStore.getNotifyCheckDay()}")
                        if (day != SettingsStore.getNotifyCheckDay()) {
                            // The day is stored before the permission check, so even if the user
                            // declines, the prompt does not return that same day.
                            SettingsStore.setNotifyCheckDay(day)
                            activity!!.checkNotificationPermission()
                        }
                    }
                }
            }
        }

        /**
         * 显示全屏广告
         * @param json posName 广告位
         */
        @JvmStatic
        fun showFullScreenAds(json: String) {
            LogUtils.info(TAG, "showFullScreenAds")
            getHandler().post {
                // Recreated here in case initPlugin has not run yet.
                if (actionTrigger == null) actionTrigger = ActionTrigger()
                // The ad plays only when the trigger invokes onClick; this method itself sends no
                // reply.
                actionTrigger!!.trigger(object : ActionTrigger.ActionCallback() {
                    override fun onClick() {
                        playFullVideo(json)
                    }
                })
            }
        }

        /**
         * 全屏关闭
         */
        private fun fullscreenclose() {
            val helper = JsParamBuilder.obtain()
            // Sends {"result":"full_screen_close"} on fullScreenAdsCallBack, which script treats
            // as the close notice.
            helper!!.put("result", "full_screen_close")
            val data = helper.build()
            val send = JSON.toJSONString(data)
            callJsFunction("fullScreenAdsCallBack", send)
        }

        /**
         * banner广告
         * @param json 含posName 广告位
         */
        @JvmStatic
        fun showBanner(json: String) {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "banner广告=$json")
                try {
                    val json = JSON.parseObject(json)
                    val posName = json.getString("posName")
                    activity?.showBanner(posName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 全屏激励视频广告播放
         */
        private fun playFullVideo(json: String) {
            // Called from the trigger's onClick, which can run after the activity has gone, so it
            // checks again.
            if (activity == null) return
            LogUtils.info(TAG, "全屏激励视频广告=$json")
            try {
                val jsonText = JSON.parseObject(json)
                val posName = jsonText.getString("posName")
                val videoAd = FullVideoAd.create(
                    activity!!, posName, 0,
                    object : VideoAdCallback() {
                        // Completion and skipping both send the same close result, so script
                        // cannot tell a finished full-screen ad from a skipped one.
                        override fun videoComplete(ecpm: Int) {
                            fullscreenclose()
                        }

                        override fun videoSkipped() {
                            super.videoSkipped()
                            fullscreenclose()
                        }
                    },
                    AdConfig.fullVideoConfig()
                )
                // Play and load failures both report an error on fullScreenAdsCallBack.
                videoAd.onPlayFail { s ->
                    LogUtils.info("播放失败=$s")
                    callError("fullScreenAdsCallBack")
                }
                videoAd.onLoadFail { callError("fullScreenAdsCallBack") }
                videoAd.show("")
            } catch (e: Exception) {
                e.printStackTrace()
                callError("fullScreenAdsCallBack")
            }
        }

        /**
         * 激励视频广告播放
         */
        private fun playVideo(json: String) {
            LogUtils.info(TAG, "激励视频广告=$json")
            // Logs before the activity check, so a dropped request still appears in the log.
            if (activity == null) return
            try {
                val jsonTxt = JSON.parseObject(json)
                // Copies every top-level key of the request so the completion report carries the
                // script's own parameters.
                val extCom = ArrayMap<String, Any>()
                for (key in jsonTxt.keys) {
                    extCom[key] = jsonTxt[key]
                }
                val posName = jsonTxt.getString("posName")
                val toast = jsonTxt.getString("toast")
                // An optional toastObject is shown before the ad; a missing one yields null, which
                // showToast ignores.
                showToast(jsonTxt.getJSONObject("toastObject"))
                val videoAd = VideoAd.create(
                    activity!!, posName, 0,
                    object : VideoAdCallback() {
                        override fun videoComplete(ecpm: Int) {
                            // Adds the reported ecpm under "num" before reporting, for example
                            // {"posName":"x","num":120}.
                            extCom["num"] = ecpm
                            AdReporter.report(extCom) {
                                // A null report result turns a finished video into an error; any
                                // non-null result passes ecpm to callVideoSuccess.
                                if (it != null) {
                                    callVideoSuccess("showVideoAdCallback", ecpm)
                                } else {
                                    callError("showVideoAdCallback")
                                }
                            }
                        }

                        override fun videoSkipped() {
                            super.videoSkipped()
                            // Skipping goes through callSkipVideo rather than the error callback.
                            callSkipVideo()
                        }
                    },
                    AdConfig.rewardVideoConfig()
                )
                videoAd.onPlayFail { s ->
                    LogUtils.info("播放失败=$s")
                    // The fallback text from AdConfig is shown only when the ad SDK reports it is
                    // not ready; script gets the error either way.
                    if (!AdSdkManager.instance().isReady()) ToastUtils.showText(AppConfig.videoFailToast())
                    callError("showVideoAdCallback")
                }
                videoAd.onLoadFail { callError("showVideoAdCallback") }
                // Passes the request's "toast" text to show, or an empty string when none is
                // given.
                videoAd.show(if (StringUtils.isNotEmpty(toast)) toast else "")
            } catch (e: Exception) {
                e.printStackTrace()
                callError("showVideoAdCallback")
            }
        }

        /**
         * 激励视频广告
         */
        @JvmStatic
        fun showVideoAD(json: String) {
            LogUtils.info("showVideoAD")
            getHandler().post {
                // Recreated here in case initPlugin has not run yet.
                if (actionTrigger == null) actionTrigger = ActionTrigger()
                actionTrigger!!.trigger(object : ActionTrigger.ActionCallback() {
                    override fun onClick() {
                        playVideo(json)
                    }
                })
            }
        }

        /**
         * 展示插屏广告
         */
        @JvmStatic
        fun showScreenAds(json: String) {
            if (activity == null) return
            getHandler().post {
                LogUtils.info(TAG, "插屏广告=$json")
                try {
                    val jsonTxt = JSON.parseObject(json)
                    val posName = jsonTxt.getString("posName")
                    // A missing or empty posName is sent as "none".
                    val posId = if (TextUtils.isEmpty(posName)) "none" else posName
                    // The width is the screen width converted by px2dp minus 60 and the height is
                    // fixed at 400; for example, a px2dp result of 360 gives a width of 300.
                    val screenAd = ScreenAd.create(
                        activity!!, posId, 0, AdConfig.screenConfig(),
                        ViewUtils.px2dp(ViewUtils.screenWidth()) - 60, 400
                    )
                    // Showing, closing and failing all reply on screenAdsCallBack: success first,
                    // then {"result":"screen_close"}, or an error instead.
                    screenAd.onShow { callSucess("screenAdsCallBack") }
                    screenAd.onClose {
                        val helper = JsParamBuilder.obtain()
                        helper!!.put("result", "screen_close")
                        val data = helper.build()
                        val send = JSON.toJSONString(data)
                        callJsFunction("screenAdsCallBack", send)
                    }
                    screenAd.onFail { callError("screenAdsCallBack") }
                    screenAd.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    callError("screenAdsCallBack")
                }
            }
        }

        /**
         * 分享
         * @param json 拓展的参数
         */
        @JvmStatic
        fun shareWeChat(json: String) {
            getHandler().post {
                LogUtils.info(TAG, "分享=$json")
                try {
                    val jsonText = JSON.parseObject(json)
                    val url = jsonText.getString("url") ?: ""
                    if (TextUtils.isEmpty(url)) return@post
                    if ("ne://wx-share" == url) {
                        ShareHelper.instance().share(activity, "wechat")
                    } else {
                        ShareHelper.instance().share(activity, "moment")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The error callback is the only reply this method sends; a successful share
                    // sends nothing.
                    callError("shareWeChartCallback")
                }
            }
        }

        /**
         * 埋点上报
         * @param json 含event、paramJson
         */
        @JvmStatic
        fun sensorHit(json: String) {
            getHandler().post {
                LogUtils.info(TAG, "埋点=$json")
                try {
                    val jsonText = JSON.parseObject(json)
                    val event = jsonText.getString("event")
                    val paramJson = jsonText.getJSONObject("paramJson")
                    if (TextUtils.isEmpty(event)) return@post
                    // "WebPageView" events become page views and every other event becomes an
                    // element event; a missing paramJson sends nulls for all fields.
                    if ("WebPageView" == event) {
                        val pageName = paramJson?.getString("page_name")
                        val elementUri = paramJson?.getString("element_uri")
                        TrackingHelper.trackPageView(pageName, elementUri)
                    } else {
                        paramJson?.getString("page_name")
                        val elementUri = paramJson?.getString("element_uri")
                        val elementPage = paramJson?.getString("element_page")
                        val elementName = paramJson?.getString("element_name")
                        TrackingHelper.trackElement(elementPage, elementName, elementUri)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 添加日历事件
         */
        @JvmStatic
        fun addEventCalendar(json: String) {
            LogUtils.info(TAG, "addEventCalendar=$json")
            getHandler().post {
                // Skips the upfront activity check the other methods make; the raw JSON goes to
                // the activity unparsed.
                activity?.addEventCalendar(json)
            }
        }

        /**
         * 删除签到日历提醒
         */
        @JvmStatic
        fun removeEventCalendar() {
            if (activity == null) return
            getHandler().post {
                try {
                    val checker = PermissionChecker(activity!!)
                    val isCalenderWriteGranted = checker.isGranted(Manifest.permission.WRITE_CALENDAR)
                    val isCalenderReadGranted = checker.isGranted(Manifest.permission.READ_CALENDAR)
                    // Needs both calendar read and write permission; without them it returns
                    // silently, with no toast.
                    if (!isCalenderWriteGranted || !isCalenderReadGranted) return@post
                    // Each fixed event id is deleted only if it exists, and the toast below shows
                    // even when neither existed.
                    if (CalendarHelper.hasEvent(10057))
                        CalendarHelper.deleteEvent(10057)
                    if (CalendarHelper.hasEvent(10058))
                        CalendarHelper.deleteEvent(10058)
                    ToastUtils.show("签到提醒已关闭")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 设置是否显示图标
         */
        @JvmStatic
        fun isShowIcon(json: String) {
            if (activity != null) {
                getHandler().post {
                    try {
                        LogUtils.info(TAG, "isShowIcon=$json")
                        val jsonText = JSON.parseObject(json)
                        val isShow = jsonText.getString("isShow")
                        // Only the exact string "true" turns the icon on; a missing key or any
                        // other text turns it off.
                        if ("true" == isShow) {
                            SettingsStore.setShowIcon(true)

                        } else {
                            SettingsStore.setShowIcon(false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * 设置不是新用户
         */
        @JvmStatic
        fun setNoNewUser() {
            getHandler().post {
                LogUtils.info(TAG, "设置不是新用户")
                // afterUserGuide runs only on the first change away from new user; later calls do
                // nothing.
                if (GuestSession.isNewUser()) {
                    GuestSession.setNewUser(false)
                    activity?.afterUserGuide()
                }
            }
        }
    }
}
