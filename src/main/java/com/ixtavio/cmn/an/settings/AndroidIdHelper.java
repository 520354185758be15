package com.ixtavio.cmn.an.settings;

import android.content.Context;

import com.fascispider.sm.sys.proxy.PrivacyProxyCall;
import com.ixtavio.cmn.an.custom.policy.PolicyManager;
import com.ixtavio.cmn.an.log.LogTool;

/**
 * Holds one Android id for the whole process; it starts null and becomes non-null after the first
 * call, and keeps the first non-empty id found.
 */
public final class AndroidIdHelper {
    private static String androidId;

    public static String getAndroidId(Context context) {
        if (context != null) {
            // 仅在允许读取用户数据时才去查询
            if(PolicyManager.getInstance().canReadUserData( "opos_android_id")){
                try {
                    // 结果缓存在内存中，查到后不再查询
                    if (null == androidId || androidId.isEmpty()) {
                        androidId = PrivacyProxyCall.Proxy.getString(context.getContentResolver(),
                                "android_id");
                    }
                } catch (Exception e) {
                    LogTool.logException("OSSettingsTool", "getAnId", e);
                }
            }
        }

        // This also covers a denied or failed call. The empty answer is looked up again by the
        // next permitted call.
        if (null == androidId) {
            androidId = "";
        }

        return androidId;
    }
}
