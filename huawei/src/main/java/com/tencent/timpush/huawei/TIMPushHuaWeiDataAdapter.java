/*
 * Starts HMS push registration. It asks HMS to turn on push, fetches the token on a background
 * thread, and reports the outcome through TIMPushHuaWeiService.callbackData. The worker thread
 * fills in one TIMPushErrorBean, but only on a non-empty token or an ApiException. Any exception
 * thrown on the calling thread during setup is reported with a separate bean.
 */
package com.tencent.timpush.huawei;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

public class TIMPushHuaWeiDataAdapter {

    public final static String TAG = "TIMPushHuaWeiDataAdapter";

    public void registerPush(final Context context) {
        // A null context is only logged, and the method does not return here. Anything the
        // following calls throw on this thread lands in the outer catch.
        if (context == null) {
            TIMPushLog.e(TAG, "registerPush context == null");
        }
        final TIMPushErrorBean errorBean = new TIMPushErrorBean();
        try {
            // The result of turnOnPush is only logged, and token retrieval below does not wait for
            // it.
            HmsMessaging.getInstance(context).turnOnPush()
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                TIMPushLog.i(TAG, "huawei turnOnPush Complete");
                            } else {
                                TIMPushLog.e(TAG, "huawei turnOnPush failed: ret=" + task.getException().getMessage());
                            }
                        }
                    });
            // Token retrieval blocks, so it runs off the calling thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // The app id is read from the AppGallery Connect config under the key
                        // client/app_id and passed with the HCM scope to getToken.
                        String appId = AGConnectServicesConfig.fromContext(context)
                                .getString("client/app_id");
                        String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                        TIMPushLog.i(TAG, "huawei get token:" + token);
                        // If the token is empty, the bean keeps its field defaults, code 0 and a
                        // null description, and that is still reported below.
                        if(!TextUtils.isEmpty(token)) {
                            errorBean.setErrorCode(0);
                            errorBean.setErrorDescription(token);
                        }else{
                            TIMPushLog.e(TAG, "huawei get token is null");
                        }
                    } catch (ApiException e) {
                        TIMPushLog.e(TAG, "huawei get token failed, " + e);
                        errorBean.setErrorCode(-1);
                        errorBean.setErrorDescription("huawei ApiException: " + e);
                    }
                    // Reached on every path through run that ends in a token, an empty token or an
                    // ApiException. callbackData then moves delivery to the main thread.
                    TIMPushHuaWeiService.getInstance().callbackData(errorBean);
                }
            }.start();
        } catch (Exception e) {
            // Covers only exceptions raised on the calling thread, such as from turnOnPush or
            // starting the thread, not those inside run.
            TIMPushLog.e(TAG, "registerPush exception = " + e);
            final TIMPushErrorBean exceptionBean = new TIMPushErrorBean();
            exceptionBean.setErrorCode(-1);
            exceptionBean.setErrorDescription("register huawei exception: " + e);
            TIMPushHuaWeiService.getInstance().callbackData(exceptionBean);
        }
    }
}
