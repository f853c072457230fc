/*
 * Runs the SDK's startup sequence and offers small follow-up hooks. init returns at once if
 * InitFlag.started is already set. Otherwise it boots the native ad layer, builds a JSON header
 * for SDKMonitorUtils, wires AppLog reporting, registers a network-change receiver, fills the
 * shared AdViewHolder once, and may post messages to AdMessageHandler. Only setTokenResult sets
 * InitFlag.started, so init can run again until a token call reports success. drawPreload and
 * drawPreload2 start video preloading through two separate managers.
 */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.content.IntentFilter;

import androidx.collection.ArrayMap;

import com.bytedance.applog.AppLog;
import com.bytedance.framwork.core.apm.SDKMonitorUtils;
import com.ss.ttvideoengine.TTVideoEngine;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;

import internal.ads.bootstrap.BaseNativeAd;
import internal.dp.core.impl.view.anim.holder.AdViewHolder;
import internal.dp.core.impl.view.anim.holder.AdViewHolderListener;
import internal.dp.core.impl.view.anim.holder.AnimationInitFlag;
import app.ad.parse.EventRecord;
import app.cleanup.InitFlag;
import app.cleanup.SdkState;
import app.cleanup.AppContextHolder;
import app.cache.util.Logger2;
import app.cache.util.Strings;
import app.cache.util.NetworkUtils;
import app.cache.util.CrashHandler;
import app.cache.util.ReportCallbackAdapter;
import app.cache.util.NullExtendParams;
import app.cache.util.SdkVersionReporter;
import app.cache.util.FlagStore2;
import ad.video.ui.VodPreloader;
import internal.dp.core.impl.service.preload.PreloadCallback;
import ad.video.ui.VideoPreloadManager;
import app.eventbus.EventBus;
import app.net.util.StatReporter;
import app.util.crypto.Base64XorKt;
import ad.cache.AdMessageHandler;
import ad.cache.SdkUtils;
import internal.dp.core.impl.tracker.EventTracker;

import org.json.JSONObject;

public final class DPInitProxy {

    public static void init(Context context, DPSdkConfig config) {
        // The early return depends on setTokenResult(true) having run; a failed or pending token
        // leaves this flag false.
        if (InitFlag.started.get()) {
            return;
        }
        String[] extras = Strings.EMPTY_LIST;
        // A failure in the native ad bootstrap is only logged, and the rest of init still runs.
        try {
            BaseNativeAd.init(AppContextHolder.appContext, Base64XorKt.decodeText(new byte[]{}, 69), 2918L, Base64XorKt.decodeText(new byte[]{119, 117, 122, 88, 57, 77, 51, 100, 57, 119, 61, 61, 10}, 30), extras, Strings.EMPTY_SET);
        } catch (Throwable e) {
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 252), NativeStringDecoder.decodeString(new byte[]{}, 8), e);
        }
        Base64XorKt.decodeText(new byte[]{}, 184);
        Context context2 = AppContextHolder.appContext;
        // This header is handed to initMonitor below. If any put throws, the keys after it are
        // skipped, but the partly filled object is still used.
        JSONObject config2 = new JSONObject();
        try {
            config2.put(Base64XorKt.decodeText(new byte[]{}, 193), Base64XorKt.decodeText(new byte[]{}, 114));
            config2.put(Base64XorKt.decodeText(new byte[]{}, 104), AppLog.getDid());
            config2.put(Base64XorKt.decodeText(new byte[]{}, 222), SdkState.clientKey);
            config2.put(Base64XorKt.decodeText(new byte[]{}, 75), NativeStringDecoder.decodeString(new byte[]{}, 55));
            config2.put(NativeStringDecoder.decodeString(new byte[]{}, 191), "");
            config2.put(NativeStringDecoder.decodeString(new byte[]{}, 22), Base64XorKt.decodeText(new byte[]{}, 197));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // aid is passed as the monitor's app id together with config2.
        String aid = Base64XorKt.decodeText(new byte[]{}, 86);
        SDKMonitorUtils.setConfigUrl(NativeStringDecoder.decodeString(new byte[]{}, 214), Arrays.asList(new String[]{}));
        SDKMonitorUtils.setDefaultReportUrl(Base64XorKt.decodeText(new byte[]{}, 36), Collections.singletonList(Base64XorKt.decodeText(new byte[]{}, 153)));
        SDKMonitorUtils.initMonitor(context2.getApplicationContext(), aid, config2, true, new NullExtendParams());
        // With no AppLog header yet, an observer is registered so reporting can happen later. With
        // a header, the version checks and update report run now.
        if (SdkState.initialized) {
            if (AppLog.getHeader() == null) {
                AppLog.addDataObserver(new ReportCallbackAdapter());
            } else {
                SdkVersionReporter.checkAppLogVersion();
                SdkVersionReporter.checkSdkVersion();
                SdkVersionReporter.reportUpdateMessage();
            }
        }
        new CrashHandler();
        EventBus.getInstance();
        // The network type is cached before the receiver is registered, so EventTracker holds a
        // value even if registration fails.
        EventTracker.networkType = NetworkUtils.getNetworkType2(AppContextHolder.appContext);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Base64XorKt.decodeText(new byte[]{}, 234));
            AppContextHolder.appContext.registerReceiver(EventTracker.networkReceiver, filter);
        } catch (Throwable e) {
            // Registration failures are ignored.
        }
        // AnimationInitFlag skips this whole block on later calls. The synchronized check on
        // holder.initialized also keeps two concurrent callers from resetting the holder's
        // collections.
        if (!AnimationInitFlag.started.get()) {
            AdViewHolder animationInitializer = AdViewHolder.getInstance();
            AdViewHolderListener eventListener = new AdViewHolderListener();
            Objects.requireNonNull(animationInitializer);
            // The listener is set on every pass through this block, even when the holder was
            // already initialized.
            animationInitializer.listener = eventListener;
            AdViewHolder holder = AdViewHolder.getInstance();
            Context appContext = AppContextHolder.appContext;
            synchronized (holder) {
                if (!holder.initialized) {
                    holder.appContext = appContext.getApplicationContext();
                    holder.baseDir = new File(holder.appContext.getFilesDir(), Base64XorKt.decodeText(new byte[]{}, 234));
                    float density = holder.appContext.getResources().getDisplayMetrics().density;
                    holder.weakEntries = new WeakHashMap<>();
                    holder.entryList = new ArrayList<>();
                    holder.entryMap = new ArrayMap<>();
                    holder.extraMap = new ArrayMap<>();
                    holder.initialized = true;
                }
            }
            // The flag is set outside the lock, after the holder is ready.
            AnimationInitFlag.started.set(true);
        }
        FlagStore2.getInstance();
        AdMessageHandler initializationManager = AdMessageHandler.getInstance();
        Objects.requireNonNull(initializationManager);
        // Nothing happens here when no ad SDK is present. If the ad SDK is present but not ready,
        // message 1 goes out at once and message 2 after 500 ms. If it is ready, only a log line
        // is written.
        if (SdkUtils.hasAdSdk()) {
            boolean bIsInitialized = SdkUtils.isSdkInitialized();
            if (!bIsInitialized) {
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 218), NativeStringDecoder.decodeString(new byte[]{}, 201), null);
                initializationManager.handler.sendEmptyMessage(1);
                initializationManager.handler.sendEmptyMessageDelayed(2, 500L);
            } else {
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 234), NativeStringDecoder.decodeString(new byte[]{}, 226), null);
            }
        }
    }

    /**
     * Logs the result first, then ignores it once init has completed. Only true sets
     * InitFlag.started. For example, false then true notifies the listener twice, once with false
     * and once with true, and any later call returns early. Exceptions thrown by the listener are
     * printed, not passed to the caller.
     */
    public static void setTokenResult(boolean success) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 101), Base64XorKt.decodeText(new byte[]{}, 14) + success, null);
        if (InitFlag.started.get()) {
            return;
        }
        if (success) {
            InitFlag.started.set(true);
        }
        DPSdkConfig.InitListener listener = SdkState.initListener;
        if (listener != null) {
            try {
                listener.onInitComplete(success);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Skips the call when a cached video has a positive expiry still in the future, or when
     * preloading is already on. For example, cacheExpireTime 0 makes the cache count as absent.
     */
    public static void drawPreload() {
        VodPreloader instance = VodPreloader.getInstance();
        if ((instance.cachedVideo != null && instance.cacheExpireTime > 0 && System.currentTimeMillis() < instance.cacheExpireTime) || instance.preloadEnabled) {
            return;
        }
        // The flag is set before the report is sent, so a second call made while the request is
        // pending returns early.
        instance.preloadEnabled = true;
        StatReporter statReporter = StatReporter.getInstance();
        PreloadCallback callback = new PreloadCallback(instance);
        EventRecord eventRecord = EventRecord.createEmpty();
        eventRecord.action = NativeStringDecoder.decodeString(new byte[]{}, 66);
        eventRecord.selected = true;
        // The PreloadCallback is bound to the preloader, so the result of this event request goes
        // back to the preloader.
        statReporter.reportEvent(callback, eventRecord, null);
    }

    public static void drawPreload2() {
        // VideoPreloadManager's preloadIfDue decides whether preloading actually runs.
        VideoPreloadManager.getInstance().preloadIfDue();
    }

    public static String getVodVersion() {
        // Returns the version of the linked TTVideoEngine library.
        return TTVideoEngine.getEngineVersion();
    }
}
