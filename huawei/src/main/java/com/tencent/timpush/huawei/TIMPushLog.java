/*
 * Forwards each of IMLog's five levels with the tag prefixed by "TIMPush-", leaving the message
 * unchanged.
 */
package com.tencent.timpush.huawei;

import com.tencent.imsdk.common.IMLog;

public class TIMPushLog extends IMLog {
    private static final String LOG_PREFIX = "TIMPush-";
    /**
     * For example, the tag TIMPushHuaWeiService becomes TIMPush-TIMPushHuaWeiService.
     */
    private static String prefixTag(String strTag) {
        return LOG_PREFIX + strTag;
    }

    public static void v(String strTag, String strInfo) {
        IMLog.v(prefixTag(strTag), strInfo);
    }

    public static void d(String strTag, String strInfo) {
        IMLog.d(prefixTag(strTag), strInfo);
    }

    public static void i(String strTag, String strInfo) {
        IMLog.i(prefixTag(strTag), strInfo);
    }

    public static void w(String strTag, String strInfo) {
        IMLog.w(prefixTag(strTag), strInfo);
    }

    public static void e(String strTag, String strInfo) {
        IMLog.e(prefixTag(strTag), strInfo);
    }
}
