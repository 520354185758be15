package com.fascispider.sm.bus.pop

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.fascispider.sm.bus.function.helper.ShareHelper

/** The app's dialogs. */
object NDialog {
    /** Asks to invite a friend; 去邀请 shares the invitation to WeChat, then calls onInvite. */
    fun showInviteFriend(activity: Activity, onInvite: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("邀请好友")
            .setMessage("邀请好友一起来玩吧")
            .setPositiveButton("去邀请") { _, _ ->
                ShareHelper.instance().share(activity, "wechat")
                onInvite()
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
