/*
 * Gets a Firebase Cloud Messaging token for the app and reports the outcome to TIMPushFCMService
 * through callbackData. Google Play services availability is checked first, and the token is then
 * requested asynchronously. Every outcome is sent as one error bean: code 0 with the token as the
 * message on success, or code -1 with a description on failure. On success the optional
 * notification channel is built from settings held by TIMPushFCMService, so that service's
 * instance must already exist and be configured.
 */
package com.tencent.timpush.fcm;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class TIMPushFCMDataAdapter {
    public static final String TAG = "TIMPushFCMDataAdapter";

    public void registerPush(final Context context) {
        if (context == null) {
            TIMPushLog.e(TAG, "registerPush context == null");
        }

        // One bean is shared by the synchronous branches and the asynchronous listener, and each
        // path sets both fields before reporting it.
        final TIMPushErrorBean errorBean = new TIMPushErrorBean();

        try {
            if (isGoogleServiceSupport(context)) {

                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed token task is reported with code -1 and the exception text.
                        if (!task.isSuccessful()) {
                            TIMPushLog.e(TAG, "getInstanceId failed exception = " + task.getException());
                            errorBean.setErrorCode(-1L);
                            errorBean.setErrorMessage("fcm exception: " + task.getException());
                            TIMPushFCMService.getInstance().callbackData(errorBean);
                            return;
                        }
                        String token = task.getResult();
                        TIMPushLog.i(TAG, "google fcm getToken = " + token);
                        // The channel is built before the token is reported, so it already exists
                        // when the caller's callback runs.
                        createPrivateNotification(context);
                        errorBean.setErrorCode(0L);
                        errorBean.setErrorMessage(token);
                        TIMPushFCMService.getInstance().callbackData(errorBean);
                    }
                });
            } else {
                TIMPushLog.e(TAG, "Google Service not Support");
                errorBean.setErrorCode(-1L);
                errorBean.setErrorMessage("Google Service not Support");
                TIMPushFCMService.getInstance().callbackData(errorBean);
            }
        } catch (Exception e) {
            TIMPushLog.e(TAG, "registerPush exception = " + e);
            errorBean.setErrorCode(-1L);
            errorBean.setErrorMessage("register fcm exception: " + e);
            TIMPushFCMService.getInstance().callbackData(errorBean);
        }

    }

    /**
     * Channels exist only from Android 8.0 (API 26), so nothing is created on older releases or
     * when the ring option is off.
     */
    private void createPrivateNotification(Context context) {
        if (context == null) {
            TIMPushLog.e(TAG, "createPrivateNotification context is null");
            return;
        }
        if (TIMPushFCMService.getInstance().isEnableRing() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // The group is created before the channel that refers to its id.
                NotificationChannelGroup channelGroup = new NotificationChannelGroup("MyGroupId", "CustomGroup");
                manager.createNotificationChannelGroup(channelGroup); //步骤1：创建自定义组
                // The channel id comes from the registration settings, and high importance lets
                // notifications on it make sound.
                NotificationChannel channel = new NotificationChannel(TIMPushFCMService.getInstance().getFcmChannelId(), "CustomGroup", NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup(channelGroup.getId());
                channel.enableLights(true);// 开启指示灯
                channel.enableVibration(true);// 开启震动
                Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + TIMPushFCMService.getInstance().getFcmChannelSoundName());
                channel.setSound(uri, null);
                manager.createNotificationChannel(channel);//步骤2：创建自定义channel并保存
            }
        }
    }

    /**
     * Returns true only when Play services reports SUCCESS; any other status, or a thrown
     * exception, gives false.
     */
    public boolean isGoogleServiceSupport(Context context) {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception e) {
            TIMPushLog.e(TAG, "isGoogleServiceSupport e = " + e);
            return false;
        }
    }
}
