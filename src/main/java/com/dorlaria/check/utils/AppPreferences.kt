/*
 * Exposes four Boolean flags as delegated properties of one MMKVData store named "ASPData", each
 * declared with its own key and default.
 */
package com.dorlaria.check.utils

import com.fascispider.sm.sys.mmkv.MMKVData

object AppPreferences : MMKVData("ASPData") {
    /**
     * 是否答复
     */
    var answer: Boolean by bool("answer", false)

    /**
     * 是否 实名
     */
    var isRealName: Boolean by bool("isRealName", false)


    /**
     * 是否登录
     */
    var isLogin: Boolean by bool("isLogin", false)

    /**
     * 是否冗余提示语句
     */
    var isShowUserHint: Boolean by bool("isShowUserHint", true)


}
