package com.fascispider.sm.bus.function.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import com.android.base.util.ToastUtils
import com.fascispider.sm.R

/** Shares the app's invitation to WeChat ("wechat") or Moments ("moment") with the share intent. */
class ShareHelper private constructor() {

    fun share(activity: Activity?, target: String) {
        if (activity == null) return
        val screen = if (target == "wechat") "com.tencent.mm.ui.tools.ShareImgUI" else "com.tencent.mm.ui.tools.ShareToTimeLineUI"
        val intent = Intent(Intent.ACTION_SEND)
            .setComponent(ComponentName("com.tencent.mm", screen))
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show("未安装微信")
        }
    }

    companion object {
        private val instance = ShareHelper()

        @JvmStatic
        fun instance() = instance
    }
}
