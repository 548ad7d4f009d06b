package com.tencent.timpush.xiaomi;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.tencent.timpush.xiaomi";
  public static final String BUILD_TYPE = "release";
}
