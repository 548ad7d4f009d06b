package com.xiaomi.mipush.sdk;

/**
 * Stand-in for Xiaomi's push result codes.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
}
