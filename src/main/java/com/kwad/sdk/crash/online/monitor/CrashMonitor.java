/*
 * Starts BlockMonitor once, from a JSON config string, inside a task handed to TaskScheduler. The
 * task returns early if hasInit is already set. Otherwise it parses and logs the config, passes
 * its monitorConfig to BlockMonitor.start, and only then sets hasInit. parseConfig returns a
 * default config with blockThreshold 5 whenever the string is empty or parsing throws, so the task
 * always receives a config object.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.OnlineMonitorConfig;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskScheduler;
import com.x.q.ksPA;

import app.text.builder.TextHelper;
import app.util.crypto.ooOoOooo;

import org.json.JSONObject;

public final class CrashMonitor {

    /**
     * Set after the first start completes. Later startMonitor tasks read it and return without
     * reparsing or restarting.
     */
    private static volatile boolean hasInit = false;

    private static OnlineMonitorConfig createDefaultConfig() {
        OnlineMonitorConfig config = new OnlineMonitorConfig();
        config.monitorConfig = new MonitorConfig();
        // This default is used for empty or unparsable input. Only blockThreshold is set, to 5.
        config.monitorConfig.blockThreshold = 5;
        return config;
    }

    /**
     * 在后台线程解析配置并启动卡顿监控，只执行一次
     */
    public static void startMonitor(final String configJson) {
        TaskScheduler.execute(new Task() {
            @Override
            public final void doTask() {
                if (hasInit) {
                    return;
                }
                String text = ksPA.ooOoOooo(new byte[]{}, 200);
                TextHelper.appendAndLog(new StringBuilder(ooOoOooo.ooOoOooo(new byte[]{}, 190)), configJson, text);
                OnlineMonitorConfig config = parseConfig(configJson);
                LogManager.d(ooOoOooo.ooOoOooo(new byte[]{}, 223), config.toJson().toString());
                BlockMonitor.start(config.monitorConfig);
                hasInit = true;
            }
        });
    }

    public static OnlineMonitorConfig parseConfig(String configJson) {
        if (TextUtils.isEmpty(configJson)) {
            return createDefaultConfig();
        }
        try {
            JSONObject object = new JSONObject(configJson);
            OnlineMonitorConfig config = new OnlineMonitorConfig();
            config.parseJson(object);
            return config;
        } catch (Exception e) {
            LogManager.w(ooOoOooo.ooOoOooo(new byte[]{}, 118), e);
            return createDefaultConfig();
        }
    }
}
