package app.sdk.core.dp.internal.reporter;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.dp.internal.monitor.Monitor;
import banner.model.HostResolver;
import banner.model.ParamsHolder;

/**
 * The main process's monitor: counts, per address, the requests that came back and the ones that failed.
 */
public class ProcessMonitor extends Monitor {
    public final Map<String, Integer> successes = new HashMap<>();
    public final Map<String, Integer> failures = new HashMap<>();

    @Override
    public String getString(String url) {
        return url;
    }

    @Override
    public synchronized void sendRequest(HostResolver hostResolver, ParamsHolder paramsHolder) {
        if (hostResolver == null || hostResolver.url == null) {
            return;
        }
        Integer count = successes.get(hostResolver.url);
        successes.put(hostResolver.url, count == null ? 1 : count + 1);
    }

    @Override
    public synchronized void onError(HostResolver hostResolver, Throwable throwable) {
        if (hostResolver == null || hostResolver.url == null) {
            return;
        }
        Integer count = failures.get(hostResolver.url);
        failures.put(hostResolver.url, count == null ? 1 : count + 1);
    }
}
