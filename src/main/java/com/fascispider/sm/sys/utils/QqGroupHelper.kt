/*
 * Builds a QQ open-API link that carries the group key, and lets the system pick an app that
 * handles it.
 */
package com.fascispider.sm.sys.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.android.base.util.ToastUtils

/** Opens QQ on the join page of a QQ group. */
object QqGroupHelper {
    fun joinGroup(activity: Activity, key: String) {
        // key goes in unescaped after the percent-encoded inner URL, so it must contain no
        // characters that need escaping.
        val url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // With no app to handle the link, a toast is shown in place of a crash.
            ToastUtils.show("未安装手机QQ或安装的版本不支持")
        }
    }
}
