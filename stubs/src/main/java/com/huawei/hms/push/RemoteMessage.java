package com.huawei.hms.push;

/**
 * Stand-in for Huawei's push message.
 */
public class RemoteMessage {
}
