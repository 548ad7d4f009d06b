package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Xiaomi's push receiver: hands the command result in the broadcast to
 * onReceiveRegisterResult, which a subclass overrides.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    static final String EXTRA_MESSAGE = "key_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        onReceiveRegisterResult(context, (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
