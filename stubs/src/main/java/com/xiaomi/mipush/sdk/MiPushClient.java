package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Xiaomi's push client and its server: registering answers, as the server would, with
 * a broadcast to the app's receiver holding the regId, made once per app id at random.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static final Map<String, String> regIds = new ConcurrentHashMap<>();

    public static void registerPush(Context context, String appId, String appKey) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("context, appId and appKey are required");
        }
        String regId = regIds.computeIfAbsent(appId, id -> UUID.randomUUID().toString());
        MiPushCommandMessage message = new MiPushCommandMessage(COMMAND_REGISTER, ErrorCode.SUCCESS,
                Collections.singletonList(regId), null);
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
    }
}
