/*
 * Robolectric tests for the Xiaomi plugin through TUICore.callService. A successful registration
 * arrives in two steps: the MiPushClient stub broadcasts the regId to the app's receiver, and
 * TIMPushXiaoMiMessageReceiver forwards it to the callback, so results appear only after the main
 * looper is idled. An exception from registerPush is reported at once.
 */
package com.tencent.timpush.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TIMPushXiaoMiServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final TUIServiceCallback callback = (code, message, bundle) -> {
        System.out.println("callback: " + code + " " + message);
        results.addAll(Arrays.asList(code, message));
    };

    @Before
    public void startPluginAsTheAppDoes() {
        context.getContentResolver().acquireContentProviderClient("com.tencent.timpush.xiaomi.TIMPushXiaoMiService");
    }

    /**
     * Stores the app key under the given name, so a misspelled name leaves the plugin with no key.
     */
    private void register(String appKeyName) {
        Map<String, Object> param = new HashMap<>();
        param.put("xiaoMiAppId", "2882303761517");
        param.put(appKeyName, "5601712345678");
        TUICore.callService("TIMXiaoMiPushPlugin", "registerTIMXiaoMiPush", param, callback);
    }

    @Test
    public void registrationGetsRegIdThroughReceiver() {
        register("xiaomiAppKey");
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // Code 0 with the regId the stub generated for this app id.
        assertEquals(0, results.get(0));
        assertTrue(((String) results.get(1)).length() > 0);
    }

    @Test
    public void missingAppKeyOrParamFailsRegistration() {
        // Under "xiaoMiAppKey" the plugin finds no key, the stub's registerPush throws
        // IllegalArgumentException, and the error reaches the callback before any idling.
        register("xiaoMiAppKey");
        assertEquals(-1, results.get(0));
        assertTrue(((String) results.get(1)).startsWith("register xiaomi exception: java.lang.IllegalArgumentException"));

        results.clear();
        // A null param returns null and sends no callback.
        assertNull(TUICore.callService("TIMXiaoMiPushPlugin", "registerTIMXiaoMiPush", null, callback));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
    }

    @Test
    public void receiverPassesOnlyRegisterResults() {
        register("xiaomiAppKey");
        shadowOf(Looper.getMainLooper()).idle();
        results.clear();
        TIMPushXiaoMiMessageReceiver receiver = new TIMPushXiaoMiMessageReceiver();

        // The receiver ignores set-alias, so only the failed register result below is recorded,
        // with its reason as the message.
        receiver.onReceiveRegisterResult(context, new MiPushCommandMessage("set-alias", 0, Arrays.asList("a"), null));
        receiver.onReceiveRegisterResult(context,
                new MiPushCommandMessage(MiPushClient.COMMAND_REGISTER, 70000001, null, "network timeout"));

        assertEquals(Arrays.asList(-1, "network timeout"), results);
    }
}
