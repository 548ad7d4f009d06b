package com.tencent.qcloud.tuicore;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Stand-in for TUICore's login helper: only the running application's context.
 */
public class TUILogin {
    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }
}
