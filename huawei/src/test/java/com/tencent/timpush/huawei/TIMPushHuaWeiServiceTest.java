/*
 * Robolectric tests for the Huawei push plugin, driven through TUICore.callService, recording each
 * callback's code, message and whether it ran on the main thread. The plugin fetches its token off
 * the main thread, so the tests poll and idle the main looper before checking results. The
 * HmsInstanceId stub returns the same token for a repeated app id, which lets a test ask for it
 * again and compare.
 */
package com.tencent.timpush.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huawei.hms.aaid.HmsInstanceId;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TIMPushHuaWeiServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final TUIServiceCallback callback = (code, message, bundle) -> {
        System.out.println("callback: " + code + " " + message);
        // Three entries per call: code, message, and true when delivered on the main looper.
        results.addAll(Arrays.asList(code, message, Looper.myLooper() == Looper.getMainLooper()));
    };

    @Before
    public void startPluginAsTheAppDoes() {
        context.getContentResolver().acquireContentProviderClient("com.tencent.timpush.huawei.TIMPushHuaWeiService");
    }

    /** Registers, then idles the main looper until the worker thread's result has been delivered. */
    private void registerAndAwaitResult() throws Exception {
        TUICore.callService("TIMHuaWeiPushPlugin", "registerTIMHuaWeiPush",
                Collections.singletonMap("context", context), callback);
        // Polls at most 500 times at 10 ms, about five seconds, stopping at the first result;
        // idling alone would not wait for the worker thread.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void registrationGetsTokenForAppIdOnMainThread() throws Exception {
        registerAndAwaitResult();

        // Asking the stub again with the app id the plugin is expected to use gives back the very
        // token the plugin received.
        String token = HmsInstanceId.getInstance(context).getToken("104567890", "HCM");
        assertEquals(Arrays.asList(0, token, true), results);
    }

    @Test
    public void nullParamCallsBackNothing() {
        assertNull(TUICore.callService("TIMHuaWeiPushPlugin", "registerTIMHuaWeiPush", null, callback));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(results.isEmpty());
    }

    @Test
    public void messageServicePassesOnlyTokenEvents() throws Exception {
        registerAndAwaitResult();
        results.clear();
        TIMPushHmsMessageService service = Robolectric.setupService(TIMPushHmsMessageService.class);

        service.onMessageReceived(null);
        service.onMessageSent("m1");
        service.onMessageDelivered("m1", null);
        service.onSendError("m1", new Exception("send"));
        service.onNewToken("new-token");
        service.onTokenError(new Exception("expired"));
        shadowOf(Looper.getMainLooper()).idle();

        // Only onNewToken and onTokenError reach the callback; the other four events pass nothing
        // on, and a token error carries -1 with the exception's text.
        assertEquals(Arrays.asList(0, "new-token", true,
                -1, "huawei onTokenError exception = java.lang.Exception: expired", true), results);
    }
}
