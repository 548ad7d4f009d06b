package com.tencent.timpush.fcm;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tencent.timpush.fcm";
    public static final String BUILD_TYPE = "release";
}
