/*
 * Holds two string constants giving this push plugin's name and version.
 */
package com.tencent.timpush.xiaomi;

public class TIMPushXiaoMiConstants {
    public static final String TIM_XIAOMI_PUSH_PLUGIN_NAME = "tim_xiaomi_push_plugin";
    public static final String TIM_XIAOMI_PUSH_PLUGIN_VERSION = "7.6.5011";
}
