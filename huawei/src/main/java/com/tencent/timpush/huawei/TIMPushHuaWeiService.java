/*
 * Serves as the plugin's entry point. Created as a ContentProvider, it keeps itself in a static
 * field and registers with TUICore under "TIMHuaWeiPushPlugin". An onCall with
 * registerTIMHuaWeiPush saves the caller's callback and starts registration through the adapter.
 * Results from the adapter or the HMS message service come back through callbackData, which posts
 * to the main looper and hands the code and description to the saved callback. The provider data
 * methods do nothing and return null or 0.
 */
package com.tencent.timpush.huawei;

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

public class TIMPushHuaWeiService extends ContentProvider implements ITUIService {

    public final static String TAG = TIMPushHuaWeiService.class.getSimpleName();

    /**
     * Assigned in onCreate and null before the provider has been created.
     */
    private static TIMPushHuaWeiService instance;
    private Context                mContext;
    private TIMPushHuaWeiDataAdapter adapter;
    /**
     * Only the latest callback is kept: a second registerPush replaces it, so results posted
     * afterwards go to the new callback.
     */
    private TUIServiceCallback mCallback = null;
    private Handler handler;

    public static TIMPushHuaWeiService getInstance() {
        return instance;
    }

    /**
     * Keeps an existing context. Otherwise it takes the given one, falling back to the provider's
     * application context when that is null.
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
        TUICore.registerService("TIMHuaWeiPushPlugin", this);
        adapter = new TIMPushHuaWeiDataAdapter();
        mContext = getContext().getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Object onCall(String method, Map<String, Object> param, TUIServiceCallback callback) {
        TIMPushLog.d(TAG, "onCall method = " + method);
        if (TextUtils.equals("registerTIMHuaWeiPush", method)) {
            if (param == null) {
                TIMPushLog.e(TAG, "METHOD_REGISTER_HUAWEI_PUSH param is null");
                return null;
            }
            // The context is read from the "context" key and cast. A missing key yields null,
            // which checkContext treats as absent.
            registerPush((Context) param.get("context"), callback);
        }
        return null;
    }

    public void registerPush(Context context, TUIServiceCallback callback) {
        checkContext(context);
        mCallback = callback;
        // Registration uses mContext rather than the passed context, so the context stored in
        // onCreate wins when it is set.
        adapter.registerPush(mContext);
    }

    public void callbackData(final TIMPushErrorBean bean){
        handler.post(new Runnable() {
            @Override
            public void run() {
                // mCallback is read when the runnable executes, not when it is posted.
                if (mCallback != null) {
                    if (bean != null) {
                        // The long code is narrowed to int. The codes set in this package are 0
                        // and -1, which both fit.
                        mCallback.onServiceCallback((int) bean.getErrorCode(), bean.getErrorDescription(), null);
                    } else {
                        TIMPushLog.e(TAG, "mPushCallback is null");
                    }
                } else {
                    TIMPushLog.e(TAG, "mPushCallback is null");
                }
            }
        });
    }

}
