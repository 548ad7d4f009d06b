/*
 * Registers this object with TUICore as a service when Android creates the content provider, then
 * handles TUICore calls by method name. The "registerTIMXiaoMiPush" call reads the Xiaomi app id
 * and key from its parameters and starts Xiaomi push registration. The callback passed with that
 * call is kept in a field, so a later error from the adapter can be sent back through
 * callbackData. The adapter reaches this object through the static instance set in onCreate, so
 * onCreate must run before any registration.
 */
package com.tencent.timpush.xiaomi;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import java.util.Map;

public class TIMPushXiaoMiService extends ContentProvider implements ITUIService {
    public static final String TAG = TIMPushXiaoMiService.class.getSimpleName();
    private TIMPushXiaoMiDataAdapter adapter;
    private TUIServiceCallback mCallback = null;
    private Context mContext;

    private static TIMPushXiaoMiService instance;

    public static TIMPushXiaoMiService getInstance() {
        return instance;
    }

    @Override
    public boolean onCreate() {
        // Publishes this provider as the shared instance; getInstance returns null until this line
        // runs.
        instance = this;

        TUICore.registerService("TIMXiaoMiPushPlugin", this);
        adapter = new TIMPushXiaoMiDataAdapter();
        mContext = TUILogin.getAppContext();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    public Object onCall(String method, Map<String, Object> param, TUIServiceCallback callback) {
        TIMPushLog.d(TAG, "onCall method = " + method);
        // Any other method name is ignored and returns null.
        if (TextUtils.equals("registerTIMXiaoMiPush", method)) {
            if (param == null) {
                TIMPushLog.e(TAG, "METHOD_REGISTER_XIAOMI_PUSH param is null");
                return null;
            }
            // A missing key gives null for that argument, which is passed on as it is.
            registerPush((String) param.get("xiaoMiAppId"),
                         (String) param.get("xiaomiAppKey"), callback);
        }
        return null;
    }

    public void registerPush(String appId, String appKey, TUIServiceCallback callback) {
        // Replaces any earlier callback, so only the latest caller receives errors.
        mCallback = callback;
        adapter.registerXiaoMiPush(mContext, appId, appKey);
    }

    public void callbackData(TIMPushErrorBean data) {
        if (mCallback != null) {
            if (data != null) {
                // The long code is narrowed to int, so the adapter's -1 stays -1.
                mCallback.onServiceCallback((int) data.getErrorCode(), data.getErrorMessage(), null);
            }
        }
    }
}
