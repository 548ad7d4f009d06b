/*
 * Receives HMS push callbacks. Message, send and delivery events are only logged. Token events are
 * wrapped in a TIMPushErrorBean and handed to TIMPushHuaWeiService, which passes them to the
 * registered callback on the main thread.
 */
package com.tencent.timpush.huawei;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class TIMPushHmsMessageService extends HmsMessageService {
    private final static String TAG = TIMPushHmsMessageService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        TIMPushLog.i(TAG, "onMessageReceived message=" + message);
    }

    @Override
    public void onMessageSent(String msgId) {
        TIMPushLog.i(TAG, "onMessageSent msgId=" + msgId);
    }

    @Override
    public void onMessageDelivered(String msgId, Exception exception) {
        TIMPushLog.i(TAG, "onMessageDelivered msgId=" + msgId);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        TIMPushLog.i(TAG, "onSendError msgId=" + msgId);
    }

    @Override
    public void onNewToken(String token) {
        TIMPushLog.i(TAG, "onNewToken token=" + token);
        // A refreshed token is reported like a successful registration: code 0, with the token in
        // the description field.
        TIMPushErrorBean errorBean = new TIMPushErrorBean();
        errorBean.setErrorCode(0);
        errorBean.setErrorDescription(token);
        // getInstance is set only in the provider's onCreate, so this call relies on that having
        // run first.
        TIMPushHuaWeiService.getInstance().callbackData(errorBean);
    }

    @Override
    public void onTokenError(Exception exception) {
        TIMPushLog.i(TAG, "onTokenError exception=" + exception);
        TIMPushErrorBean errorBean = new TIMPushErrorBean();
        // -1 marks failure, and the exception text goes into the description so the callback
        // receives it as the message.
        errorBean.setErrorCode(-1);
        errorBean.setErrorDescription("huawei onTokenError exception = " + exception);
        TIMPushHuaWeiService.getInstance().callbackData(errorBean);
    }
}
