/*
 * Gives SDKMonitor no extra parameters: the session id and the common parameter map are both null.
 */
package app.cache.util;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.Map;

public final class NullExtendParams implements SDKMonitor.IGetExtendParams {

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public Map<String, String> getCommonParams() {
        return null;
    }

}
