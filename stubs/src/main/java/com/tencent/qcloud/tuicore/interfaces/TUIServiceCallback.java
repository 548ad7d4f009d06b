package com.tencent.qcloud.tuicore.interfaces;

import android.os.Bundle;

/**
 * Stand-in for TUICore's callback: how a service hands its result back to the caller.
 */
public interface TUIServiceCallback {
    void onServiceCallback(int errorCode, String errorMessage, Bundle bundle);
}
