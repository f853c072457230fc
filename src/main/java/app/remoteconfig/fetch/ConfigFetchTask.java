/*
 * Adapts the config fetcher to java.util.Timer, so that a timer firing calls doFetch once.
 */
package app.remoteconfig.fetch;

import java.util.TimerTask;

public class ConfigFetchTask extends TimerTask {

    public final RemoteConfigFetcher fetcher;

    public ConfigFetchTask(RemoteConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        this.fetcher.doFetch();
    }
}
