/*
 * Starts a one-time download and load of a native library plugin through PluginManager, choosing
 * between a lite and a legacy variant and between arm64 and other ABIs. loadTkSo builds a
 * PluginInfo from a download URL, plugin name, native library directory, version and property map,
 * then hands it to PluginManager.loadPlugin with a listener. That listener relays load success and
 * failure to the caller's SoLoadListener and reports download start, finish and failure through
 * TkLoggerReporter. Download timing uses the shared static downloadStartTime, and the variant
 * choice comes from useTkLite, which keeps its first answer in a static field.
 */
package com.kwad.components.offline.tkso;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.loader.PluginLoader;
import com.kwad.library.solder.api.PluginManager;
import com.kwad.library.solder.lib.core.BasePlugin;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.update.PluginUpdateTask;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringUtil2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every member is static, so the loading flag, the cached variant choice and the download start
 * time are shared by all callers in the process.
 */
public final class TkSoInitializer {

    // Set once the first load has been started; later calls do nothing.
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Each property key is built once at class initialization by passing two decoded pieces to
     * StringUtil2.format; the Legacy keys are used only when useTkLite is false and the Lite keys
     * only when it is true.
     */
    private static final String keyLegacyFirst = StringUtil2.format(NativeStringDecoder.decodeString(new byte[]{}, 151), Base64XorKt.decodeText(new byte[]{}, 203));
    private static final String keyLiteFirst = StringUtil2.format(Base64XorKt.decodeText(new byte[]{}, 130), NativeStringDecoder.decodeString(new byte[]{}, 166));

    private static final String keyLegacySecond = StringUtil2.format(Base64XorKt.decodeText(new byte[]{}, 237), Base64XorKt.decodeText(new byte[]{}, 154));
    private static final String keyLiteSecond = StringUtil2.format(Base64XorKt.decodeText(new byte[]{}, 246), Base64XorKt.decodeText(new byte[]{}, 246));

    /**
     * The three Common keys are written in both ABI branches whatever the variant, each branch
     * supplying its own decoded value.
     */
    private static final String keyCommonFirst = StringUtil2.format(Base64XorKt.decodeText(new byte[]{}, 217), NativeStringDecoder.decodeString(new byte[]{}, 53));

    private static final String keyCommonSecond = StringUtil2.format(Base64XorKt.decodeText(new byte[]{}, 56), Base64XorKt.decodeText(new byte[]{}, 164));

    private static final String keyCommonThird = StringUtil2.format(Base64XorKt.decodeText(new byte[]{}, 119), Base64XorKt.decodeText(new byte[]{}, 69));

    /**
     * Null until useTkLite first runs; after that it holds the computed choice and nothing here
     * clears it, so a later config change does not switch the variant.
     */
    private static Boolean cachedUseTkLite = null;
    /**
     * Elapsed-realtime milliseconds, written when a download starts and read when it finishes to
     * compute the duration; it stays 0 until the first start.
     */
    private static long downloadStartTime;

    /**
     * Stores the timestamp and returns it unchanged.
     */
    public static long setDownloadStartTime(long time) {
        downloadStartTime = time;
        return time;
    }

    /**
     * The caller hears about progress only through the listener callbacks below: onPreUpdate when
     * a download starts, onLoaded after the plugin loads, and onFailed with the plugin error code
     * on error.
     */
    public static void loadTkSo(final Context context, @NonNull final SoLoadListener soLoadListener) {
        if (loading.get()) {
            return;
        }

        loading.set(true);

        String downloadUrl;
        String pluginName;
        String nativeLibDir;

        final HashMap<String, String> properties = new HashMap<>();

        // Read once here so every branch below agrees on the same variant for this load.
        final boolean useTkLite = useTkLite();

        // The ABI decides which configured URL is read and which defaults, plugin name and library
        // directory are used; a configured URL that TextUtils.isEmpty rejects, null or empty,
        // falls back to a built-in default for the chosen variant.
        if (AbiUtil.isArm64(context)) {
            downloadUrl = SdkConfig2.getArm64SoDownloadUrl();
            if (TextUtils.isEmpty(downloadUrl)) {
                if (useTkLite) {
                    downloadUrl = Base64XorKt.decodeText(new byte[]{}, 172);
                } else {
                    downloadUrl = NativeStringDecoder.decodeString(new byte[]{}, 218);
                }
            }

            if (useTkLite) {
                pluginName = Base64XorKt.decodeText(new byte[]{}, 114);
                nativeLibDir = Base64XorKt.decodeText(new byte[]{115, 78, 88, 108, 106, 76, 75, 55, 110, 81, 53, 78, 71, 66, 79, 54,
                        107, 55, 106, 113, 84, 47, 52, 67, 107, 77, 81, 53, 72, 100, 53, 47, 97, 100, 83, 48, 56, 120, 113, 78,
                        75, 122, 85, 61, 10}, 76);
            } else {
                pluginName = Base64XorKt.decodeText(new byte[]{}, 13);
                nativeLibDir = Base64XorKt.decodeText(new byte[]{55, 57, 102, 107, 48, 79, 68, 111, 122, 70, 66, 66, 83, 120, 43, 43,
                        119, 55, 51, 109, 69, 80, 81, 75, 121, 90, 107, 122, 82, 116, 99, 116, 79, 89, 110, 113, 113, 48, 76, 87,
                        99, 71, 111, 61, 10}, 213);
            }

            // Two variant-specific properties are written, then three shared ones; puts with an
            // equal key would replace the earlier value.
            if (useTkLite) {
                properties.put(keyLiteFirst, Base64XorKt.decodeText(new byte[]{}, 44));
                properties.put(keyLiteSecond, NativeStringDecoder.decodeString(new byte[]{}, 124));
            } else {
                properties.put(keyLegacyFirst, NativeStringDecoder.decodeString(new byte[]{}, 190));
                properties.put(keyLegacySecond, Base64XorKt.decodeText(new byte[]{}, 118));
            }

            properties.put(keyCommonFirst, Base64XorKt.decodeText(new byte[]{}, 241));
            properties.put(keyCommonSecond, Base64XorKt.decodeText(new byte[]{}, 80));
            properties.put(keyCommonThird, Base64XorKt.decodeText(new byte[]{}, 173));
        } else {
            downloadUrl = SdkConfig2.getArmSoDownloadUrl();
            if (TextUtils.isEmpty(downloadUrl)) {
                if (useTkLite) {
                    downloadUrl = NativeStringDecoder.decodeString(new byte[]{}, 40);
                } else {
                    downloadUrl = NativeStringDecoder.decodeString(new byte[]{}, 248);
                }
            }

            if (useTkLite) {
                pluginName = NativeStringDecoder.decodeString(new byte[]{-13, -100, -22, -116, -87, -31, -60, 14, 3, 3, 88, -75, -104}, 148);
            } else {
                pluginName = Base64XorKt.decodeText(new byte[]{56, 53, 122, 113, 106, 75, 110, 104, 120, 65, 52, 61, 10}, 156);
            }

            if (useTkLite) {
                nativeLibDir = Base64XorKt.decodeText(new byte[]{82, 51, 53, 69, 101, 48, 73, 89, 98, 80, 84, 116, 117, 76, 112, 67,
                        97, 85, 73, 87, 53, 119, 83, 117, 98, 50, 54, 81, 53, 67, 79, 67, 108, 83, 65, 82, 86, 98, 119, 118,
                        105, 99, 65, 61, 10}, 177);
            } else {
                nativeLibDir = Base64XorKt.decodeText(new byte[]{78, 119, 69, 119, 68, 106, 78, 114, 71, 73, 76, 72, 121, 99, 119, 120,
                        83, 68, 116, 115, 119, 51, 87, 77, 71, 66, 43, 121, 107, 103, 71, 106, 116, 65, 82, 104, 74, 53, 100, 88,
                        111, 79, 48, 61, 10}, 251);
            }

            if (useTkLite) {
                properties.put(keyLiteFirst, Base64XorKt.decodeText(new byte[]{}, 124));
                properties.put(keyLiteSecond, NativeStringDecoder.decodeString(new byte[]{}, 198));
            } else {
                properties.put(keyLegacyFirst, NativeStringDecoder.decodeString(new byte[]{}, 185));
                properties.put(keyLegacySecond, Base64XorKt.decodeText(new byte[]{}, 65));
            }

            properties.put(keyCommonFirst, Base64XorKt.decodeText(new byte[]{}, 50));
            properties.put(keyCommonSecond, Base64XorKt.decodeText(new byte[]{}, 5));
            properties.put(keyCommonThird, Base64XorKt.decodeText(new byte[]{}, 50));
        }

        // The version depends only on the variant, not on the ABI.
        String version;
        if (useTkLite) {
            version = Base64XorKt.decodeText(new byte[]{}, 49);
        } else {
            version = Base64XorKt.decodeText(new byte[]{}, 234);
        }

        final PluginInfo info = new PluginInfo();
        // The chosen URL goes through IdcManager before being stored as the plugin path.
        info.pluginPath = IdcManager.getInstance().resolveUrl(downloadUrl);
        info.installed = true;
        info.pluginName = pluginName;
        info.version = version;
        info.dexOptimized = false;
        info.nativeLibDir = nativeLibDir;
        info.properties = properties;

        PluginLoader pluginLoader = PluginManager.getPluginLoader(context, NativeStringDecoder.decodeString(new byte[]{}, 194));
        LogManager.d(Base64XorKt.decodeText(new byte[]{}, 2), NativeStringDecoder.decodeString(new byte[]{}, 122) + pluginLoader);
        // instanceof is false for null, so when no loader is returned info.classLoader is left
        // unset; otherwise the loader supplies its class loader.
        if (pluginLoader instanceof PluginLoader) {
            info.classLoader = pluginLoader.getClassLoader2();
        }

        // Each callback except onPostLoad casts its task to PluginUpdateTask, so a task of any
        // other PluginTask subtype would throw ClassCastException.
        PluginManager.loadPlugin(
                context,
                info,
                new SimplePluginListener() {
                    @Override
                    public final void onError(PluginTask pluginTask, PluginError pluginError) {
                        onFailed((PluginUpdateTask) pluginTask, pluginError);
                    }

                    @Override
                    public final void onPostLoad(PluginTask pluginTask, BasePlugin basePlugin) {
                        notifyLoaded();
                    }

                    // The caller is told of every failure, but the failure report, with download
                    // state 2, the retry count and the error code as text, is sent only when the
                    // task state is 1.
                    private void onFailed(PluginUpdateTask downloadTask, PluginError pluginError) {
                        soLoadListener.onFailed(pluginError.getCode(), pluginError);
                        if (downloadTask.getState() == 1) {
                            TkLoggerReporter.get().reportTKSODownload(Base64XorKt.decodeText(new byte[]{}, 186), new TKDownloadMsg()
                                    .setRetryCount(downloadTask.getRetryCount())
                                    .setErrorReason(String.valueOf(pluginError.getCode()))
                                    .setDownloadState(2)
                                    .toJson()
                            );
                        }
                    }

                    private void notifyLoaded() {
                        soLoadListener.onLoaded();
                    }

                    @Override
                    public final void onPostUpdate(PluginTask pluginTask) {
                        onDownloadFinished((PluginUpdateTask) pluginTask);
                    }

                    // The base handler runs first; the success report with download state 1 is
                    // sent only when the task state is 4. Download time is now minus the stored
                    // start, so a start at 10,000 ms and a finish at 12,500 ms gives 2,500 ms.
                    private void onDownloadFinished(final PluginUpdateTask downloadTask) {
                        super.onPostUpdate(downloadTask);
                        if (downloadTask.getState() == 4) {
                            TkLoggerReporter.get().reportTKSODownload(NativeStringDecoder.decodeString(new byte[]{}, 201), new TKDownloadMsg()
                                    .setRetryCount(downloadTask.getRetryCount())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - getDownloadStartTime())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(downloadTask.getManager().getConfig().getCorePoolSize())
                                    .toJson()
                            );
                        }
                    }

                    @Override
                    public final void onPreUpdate(PluginTask pluginTask) {
                        onDownloadStarted((PluginUpdateTask) pluginTask);
                    }

                    // The start time is recorded after the caller's onPreUpdate and before the
                    // report with download state 0, so a later finish measures from this moment.
                    private void onDownloadStarted(PluginUpdateTask downloadTask) {
                        super.onPreUpdate(downloadTask);
                        soLoadListener.onPreUpdate();
                        setDownloadStartTime(SystemClock.elapsedRealtime());
                        TkLoggerReporter.get().reportTKSODownload(NativeStringDecoder.decodeString(new byte[]{}, 64), new TKDownloadMsg()
                                .setDownloadState(0)
                                .setRetryCount(downloadTask.getRetryCount())
                                .setThreadPoolCoreSize(downloadTask.getManager().getConfig().getCorePoolSize())
                                .toJson()
                        );
                    }

                    @Override
                    public final void onCanceled(PluginTask pluginTask) {
                        handleCanceled((PluginUpdateTask) pluginTask);
                    }

                    // Cancellation reaches only the base handler; soLoadListener gets no callback
                    // for it.
                    private void handleCanceled(PluginUpdateTask downloadTask) {
                        super.onCanceled(downloadTask);
                    }
                }
        );
    }

    public static long getDownloadStartTime() {
        return downloadStartTime;
    }

    /**
     * The variant is the negation of ConfigRegistry.deepLinkEnabled: a true config value selects
     * the legacy variant and false selects lite, computed on the first call only.
     */
    public static boolean useTkLite() {
        if (cachedUseTkLite == null) {
            cachedUseTkLite = !SdkConfig2.getBoolean(ConfigRegistry.deepLinkEnabled);
        }
        return cachedUseTkLite;
    }

}
