/*
 * Holds the plugin's name and version strings as shared constants.
 */
package com.tencent.timpush.huawei;

public class TIMPushHuaWeiConstants {

    public static final String TIM_HUAWEI_PUSH_PLUGIN_NAME = "tim_huawei_push_plugin";
    public static final String TIM_HUAWEI_PUSH_PLUGIN_VERSION = "7.7.5282";
}
