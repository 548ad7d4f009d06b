/*
 * Robolectric tests that drive the FCM push plugin only through TUICore.callService and record
 * each callback's code and message in results. Before each test the content provider under the
 * plugin's authority is acquired, so it starts as it would in a running app. Play services count
 * as present only when their package is installed in the shadow PackageManager, which the
 * GoogleApiAvailability stub checks. Results are not delivered until the main looper is idled.
 */
package com.tencent.timpush.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TIMPushFCMServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);
    private final List<Object> results = new ArrayList<>();
    /**
     * Adds two entries per call, code then message, so results.get(0) and get(1) belong to the
     * first delivered call.
     */
    private final TUIServiceCallback callback = (code, message, bundle) -> {
        System.out.println("callback: " + code + " " + message);
        results.addAll(Arrays.asList(code, message));
    };

    @Before
    public void startPluginAsTheAppDoes() {
        context.getContentResolver().acquireContentProviderClient("com.tencent.timpush.fcm.TIMPushFCMService");
    }

    /**
     * The plugin reads the Context, whether to make a private-ring channel, and that channel's id
     * and sound name from this map.
     */
    private Object register(boolean enableRing, TUIServiceCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("context", context);
        param.put("enableFCMPrivateRing", enableRing);
        param.put("fcmChannelId", "fcm_channel");
        param.put("fcmChannelSoundName", "ring");
        return TUICore.callService("TIMFCMPushPlugin", "registerTIMFCMPush", param, callback);
    }

    private void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(playServices);
    }

    @Test
    public void registrationWithPlayServicesGetsTokenOnMainThreadAndMakesChannel() {
        installPlayServices();
        register(true, callback);
        // Nothing is delivered synchronously; the token only arrives once the main looper runs.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, results.get(0));
        assertTrue(((String) results.get(1)).length() > 0);
        NotificationChannel channel = notifications.getNotificationChannel("fcm_channel");
        assertEquals("MyGroupId", channel.getGroup());
        assertEquals(Uri.parse("android.resource://" + context.getPackageName() + "/raw/ring"), channel.getSound());
    }

    @Test
    public void registrationWithoutPlayServicesReportsErrorAndMakesNoChannel() {
        register(true, callback);
        shadowOf(Looper.getMainLooper()).idle();

        // Without the package the availability stub returns SERVICE_MISSING, so only the error
        // pair arrives.
        assertEquals(Arrays.asList(-1, "Google Service not Support"), results);
        assertTrue(notifications.getNotificationChannels().isEmpty());
    }

    @Test
    public void privateRingOffMakesNoChannel() {
        installPlayServices();
        register(false, callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, results.get(0));
        assertTrue(notifications.getNotificationChannels().isEmpty());
    }

    @Test
    public void nullParamCallsBackNothing() {
        // A null param map returns null and posts no callback, even after the looper runs.
        assertNull(TUICore.callService("TIMFCMPushPlugin", "registerTIMFCMPush", null, callback));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(results.isEmpty());
    }

    @Test
    public void refreshedTokenReachesLatestCallback() {
        List<Object> earlier = new ArrayList<>();
        // The second register replaces this callback before the looper runs, so it never fires,
        // not even for the first token.
        register(false, (code, message, bundle) -> earlier.add(code));
        register(false, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the initial registration result so only the refresh is checked.
        results.clear();

        // setupService creates the message service, and onNewToken is then called on it directly.
        Robolectric.setupService(TIMPushFCMMsgService.class).onNewToken("new-token");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(0, "new-token"), results);
        assertTrue(earlier.isEmpty());
    }
}
