/*
 * Acts as the FCM push plugin's entry point, created by Android as a content provider so that it
 * starts with the app. On creation it stores itself as the shared instance, registers with TUICore
 * under TIMFCMPushPlugin, and builds the adapter and a main-thread handler. A caller then invokes
 * onCall with registerTIMFCMPush, which stores the ring settings and the callback and starts token
 * registration. Results from the adapter and from token refreshes come back through callbackData,
 * which delivers them on the main thread. The content provider data methods hold no data.
 */
package com.tencent.timpush.fcm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import java.util.Map;

public class TIMPushFCMService extends ContentProvider implements ITUIService {

    public static final String TAG = TIMPushFCMService.class.getSimpleName();
    /**
     * Set in onCreate; getInstance returns null until the provider has been created.
     */
    private static TIMPushFCMService instance;
    private Context mContext;
    private TUIServiceCallback mCallback = null;
    private TIMPushFCMDataAdapter adapter;
    private Handler handler;
    private boolean enableRing;
    private String fcmChannelId;
    private String fcmChannelSoundName;

    public static TIMPushFCMService getInstance() {
        return instance;
    }

    /**
     * Keeps an existing context. Otherwise it uses the given one, and falls back to the provider's
     * application context when none is given.
     */
    private void checkContext(Context context) {

        if (mContext == null) {
            TIMPushLog.d(TAG, "mContext is null");
            if (context != null) {
                mContext = context;
            } else {
                mContext = getContext().getApplicationContext();
            }
        }
    }

    @Override
    public boolean onCreate() {
        instance = this;
        TUICore.registerService("TIMFCMPushPlugin", this);
        adapter = new TIMPushFCMDataAdapter();
        mContext = getContext().getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        return false;
    }

    @Override
    public Object onCall(String method, Map<String, Object> param, TUIServiceCallback callback) {
        TIMPushLog.d(TAG, "onCall method = " + method);

        // Only this method name is handled; any other name, including null, just returns null.
        if (TextUtils.equals("registerTIMFCMPush", method)) {
            if (param == null) {
                TIMPushLog.e(TAG, "METHOD_REGISTER_FCM_PUSH param is null");
                return null;
            }
            // The context may be absent from the map; checkContext then falls back.
            Context context = (Context) param.get("context");
            // The map must carry enableFCMPrivateRing as a Boolean, because the value is unboxed
            // into a primitive field.
            enableRing = (Boolean) param.get("enableFCMPrivateRing");
            fcmChannelId = (String) param.get("fcmChannelId");
            fcmChannelSoundName = (String) param.get("fcmChannelSoundName");
            registerPush(context, callback);
        }

        return null;
    }

    /**
     * Each call replaces mCallback, so only the latest caller receives results, including later
     * token refreshes.
     */
    public void registerPush(Context context, TUIServiceCallback callback) {

        checkContext(context);
        mCallback = callback;
        adapter.registerPush(mContext);
    }

    /**
     * Posting to the main looper means the callback always runs on the main thread, whichever
     * thread produced the result. The long code is narrowed to int.
     */
    public void callbackData(final TIMPushErrorBean error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A result that arrives before any callback is registered, such as an early token
                // refresh, is logged and dropped.
                if (mCallback != null && error != null) {
                    mCallback.onServiceCallback((int) error.getErrorCode(), error.getErrorMessage(), null);
                } else {
                    TIMPushLog.e(TAG, "mPushCallback is null");
                }
            }
        });
    }

    public boolean isEnableRing() {
        return enableRing;
    }

    public String getFcmChannelId() {
        return fcmChannelId;
    }

    public String getFcmChannelSoundName() {
        return fcmChannelSoundName;
    }

    /**
     * No data is stored, so queries return null and updates and deletes report 0 rows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
