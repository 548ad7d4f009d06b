/*
 * Holds fixed string constants naming the Meizu push plugin and its version.
 */
package com.tencent.timpush.meizu;

/**
 * TIMPush Meizu 模块版本号维护
 *
 */
public class TIMPushMeiZuConstants {
    public final static String TIM_MEIZU_PUSH_PLUGIN_VERSION = "1.0.1";
    /**
     * Compile-time constant, so callers inline this value when compiled.
     */
    public final static String TIM_MEIZU_PUSH_PLUGIN_NAME = "tim_meizu_push_plugin";
}
