/*
 * Runnable that starts the remote settings sync through SettingsManager using the stored
 * application context.
 */
package config.sync;

import com.bytedance.sdk.dp.core.vod.DPVodManager$o0Oo0ooo;

import java.util.Objects;

import app.cleanup.AppContextHolder;
import app.vod.config.VodManager;

public final class ConfigSyncTask implements Runnable {

    @Override
    public void run() {
        // Throws NullPointerException before init runs when config is null.
        Objects.requireNonNull((DPVodManager$o0Oo0ooo) VodManager.getInstance().config);
        SettingsManager.init(AppContextHolder.appContext);
    }
}
