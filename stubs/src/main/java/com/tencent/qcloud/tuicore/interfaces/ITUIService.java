package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

/**
 * Stand-in for TUICore's service interface: what a plugin registers with TUICore.
 */
public interface ITUIService {
    Object onCall(String method, Map<String, Object> param, TUIServiceCallback callback);
}
