/*
 * Holds the plugin name and version strings for this FCM push plugin.
 */
package com.tencent.timpush.fcm;

public class TIMPushFCMConstants {

    public static final String TIM_FCM_PUSH_PLUGIN_NAME = "tim_fcm_push_plugin";
    public static final String TIM_FCM_PUSH_PLUGIN_VERSION = "7.7.5282";
}
