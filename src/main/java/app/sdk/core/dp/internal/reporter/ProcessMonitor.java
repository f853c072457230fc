package app.sdk.core.dp.internal.reporter;

import java.net.URL;
import java.util.Map;

import app.config.remote.RedirectGuard;
import app.config.remote.RemoteConfigLoader;
import app.core.sdk.ui.list.base.ItemBase;
import app.sdk.core.dp.internal.monitor.Monitor;
import banner.model.HostResolver;
import banner.model.ParamsHolder;

/**
 * The main process's monitor: its host's remote settings (RemoteConfigLoader) map request hosts to others, and a
 * request goes to the mapped host (RedirectGuard) until that host has failed three times; one that comes back from it
 * clears its count.
 */
public class ProcessMonitor extends Monitor {
    public RemoteConfigLoader loader;
    public final RedirectGuard guard = new RedirectGuard();

    @Override
    public void bind(ItemBase config) {
        super.bind(config);
        loader = new RemoteConfigLoader(config);
    }

    @Override
    public String getString(String url) {
        return loader == null ? url : guard.rewriteUrl(url, loader.currentConfig);
    }

    @Override
    public synchronized void sendRequest(HostResolver hostResolver, ParamsHolder paramsHolder) {
        String host = hostOf(hostResolver);
        if (host != null) {
            guard.resetCount(host);
        }
    }

    @Override
    public synchronized void onError(HostResolver hostResolver, Throwable throwable) {
        String host = hostOf(hostResolver);
        Map<String, String> hosts = loader == null ? null : loader.currentConfig.stringParams;
        if (host == null || hosts == null || !hosts.containsValue(host)) {
            return;
        }
        Integer count = guard.counts.get(host);
        guard.counts.put(host, count == null ? 1 : count + 1);
    }

    private static String hostOf(HostResolver hostResolver) {
        try {
            return hostResolver == null || hostResolver.url == null ? null : new URL(hostResolver.url).getHost();
        } catch (Exception e) {
            return null;
        }
    }
}
