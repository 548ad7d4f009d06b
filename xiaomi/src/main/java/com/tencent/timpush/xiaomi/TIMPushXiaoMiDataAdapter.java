/*
 * Calls MiPushClient.registerPush and catches any exception it throws, logging it and reporting it
 * as error code -1 through the service's stored callback.
 */
package com.tencent.timpush.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public class TIMPushXiaoMiDataAdapter {
    public static final String TAG = "TIMPushXiaoMiDataAdapter";

    /**
     * 注册小米推送
     */
    public void registerXiaoMiPush(Context appContext, String appId, String appKey) {
        try {
            MiPushClient.registerPush(appContext, appId, appKey);
        } catch (Exception e) {
            TIMPushLog.e(TAG, "registerPush exception = " + e);
            TIMPushErrorBean data = new TIMPushErrorBean();
            data.setErrorCode(-1L);
            data.setErrorMessage("register xiaomi exception: " + e);
            // Relies on onCreate having set the instance, and on registerPush having stored the
            // callback before this adapter call.
            TIMPushXiaoMiService.getInstance().callbackData(data);
        }
    }
}
