/*
 * Receives Firebase token refreshes and forwards each new token to TIMPushFCMService in the same
 * form that registration uses on success. Incoming messages are not handled here.
 */
package com.tencent.timpush.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class TIMPushFCMMsgService extends FirebaseMessagingService {

    private static final String TAG = TIMPushFCMMsgService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(TAG, "onNewToken google fcm onNewToken : " + token);
        // Code 0 with the token in the message field matches TIMPushFCMDataAdapter's success
        // report, so the callback cannot tell a refresh from a first registration.
        TIMPushErrorBean error = new TIMPushErrorBean();
        error.setErrorCode(0L);
        error.setErrorMessage(token);
        TIMPushFCMService.getInstance().callbackData(error);
    }

    /**
     * fcm没有进行相关实现
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
    }

    private void handleMessageBody(String messageBody) {
    }

}
