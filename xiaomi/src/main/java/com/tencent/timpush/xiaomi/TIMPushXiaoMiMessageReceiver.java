/*
 * Filters Xiaomi command results down to the register command and turns each one into a
 * TIMPushErrorBean for the TIMPushXiaoMiService singleton, which delivers it to the registered
 * callback.
 */
package com.tencent.timpush.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * Receives the result of MiPushClient.registerPush from Xiaomi's SDK and hands it to the
 * registered callback: code 0 with the regId, or -1 with the reason.
 */
public class TIMPushXiaoMiMessageReceiver extends PushMessageReceiver {
    private static final String TAG = TIMPushXiaoMiMessageReceiver.class.getSimpleName();

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        TIMPushLog.i(TAG, "onReceiveRegisterResult command = " + message.getCommand()
                + ", resultCode = " + message.getResultCode());
        // Any other command, such as set-alias, is logged and then dropped without a callback.
        if (!MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
            return;
        }
        TIMPushErrorBean data = new TIMPushErrorBean();
        if (message.getResultCode() == ErrorCode.SUCCESS) {
            data.setErrorCode(0L);
            // The regId is taken as the first command argument of a successful result.
            data.setErrorMessage(message.getCommandArguments().get(0));
        } else {
            data.setErrorCode(-1L);
            // On failure the arguments are not read, so a failed result may carry null arguments.
            data.setErrorMessage(message.getReason());
        }
        TIMPushXiaoMiService.getInstance().callbackData(data);
    }
}
