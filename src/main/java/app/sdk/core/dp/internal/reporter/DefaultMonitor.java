package app.sdk.core.dp.internal.reporter;

import app.sdk.core.dp.internal.monitor.Monitor;
import banner.model.HostResolver;
import banner.model.ParamsHolder;

/**
 * The monitor of a process other than the main one: requests keep their own address and their results are the main
 * process's to count.
 */
public class DefaultMonitor extends Monitor {

    @Override
    public String getString(String url) {
        return url;
    }

    @Override
    public void sendRequest(HostResolver hostResolver, ParamsHolder paramsHolder) {
    }

    @Override
    public void onError(HostResolver hostResolver, Throwable throwable) {
    }
}
