/*
 * Reads the device's android_id setting through PrivacyProxyCall.Proxy on each call, without
 * caching; a null context, a thrown exception or a null result gives an empty string.
 */
package com.ixtavio.cmn.biz.ststrategy.utils;

import android.content.Context;

import com.fascispider.sm.sys.proxy.PrivacyProxyCall;
import com.ixtavio.cmn.an.log.LogTool;

/** 获取设备的Android Id */
public class StrategyAndroidIdHelper {
    private static final String TAG = "b";

    public static String getAndroidId(Context context) {
        String androidId="";
        if (context != null) {
            try {
                // No PolicyManager check gates this lookup.
                androidId = PrivacyProxyCall.Proxy.getString(context.getContentResolver(), "android_id");
            } catch (Exception e) {
                LogTool.logException(TAG, "getAnId", e);
            }
        }
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }
}
