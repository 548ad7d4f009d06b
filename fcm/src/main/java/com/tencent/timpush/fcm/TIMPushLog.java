/*
 * Wraps IMLog so that each plugin log tag starts with TIMPush-, which lets these lines be filtered
 * together. For example, the tag TIMPushFCMDataAdapter is logged as TIMPush-TIMPushFCMDataAdapter.
 */
package com.tencent.timpush.fcm;

import com.tencent.imsdk.common.IMLog;

public class TIMPushLog extends IMLog {
    private static final String TAG_PREFIX = "TIMPush-";

    private static String buildTag(String tag) {
        return TAG_PREFIX + tag;
    }

    /**
     * Each level method only adds the prefix and passes the message unchanged to the same level of
     * IMLog.
     */
    public static void v(String strTag, String strInfo) {
        IMLog.v(buildTag(strTag), strInfo);
    }

    public static void d(String strTag, String strInfo) {
        IMLog.d(buildTag(strTag), strInfo);
    }

    public static void i(String strTag, String strInfo) {
        IMLog.i(buildTag(strTag), strInfo);
    }

    public static void w(String strTag, String strInfo) {
        IMLog.w(buildTag(strTag), strInfo);
    }

    public static void e(String strTag, String strInfo) {
        IMLog.e(buildTag(strTag), strInfo);
    }
}
