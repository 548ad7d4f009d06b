package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for TUICore: keeps services by name and routes an app's calls to them.
 */
public class TUICore {
    private static final Map<String, ITUIService> services = new ConcurrentHashMap<>();

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    /**
     * Returns what the service's onCall returns, or null when nothing is registered under the name.
     */
    public static Object callService(String serviceName, String method, Map<String, Object> param,
                                     TUIServiceCallback callback) {
        ITUIService service = services.get(serviceName);
        return service == null ? null : service.onCall(method, param, callback);
    }
}
