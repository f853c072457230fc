/*
 * Public entry point of the SDK. The two static init overloads forward to EventHandler.initialize.
 * factory and liveService return shared instances held by their proxy classes.
 */
package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.dp.widgetfactory.LiveServiceProxy;
import app.sdk.core.dp.internal.cleanup.EventHandler;

/**
 * 入口类
 */
public final class DPSdk {

    /**
     * Constructing DPSdk always throws, so only its static members can be used.
     */
    public DPSdk() {
        String msg = NativeStringDecoder.decodeString(new byte[]{}, 193);
        throw new IllegalArgumentException(msg);
    }

    @Deprecated
    public static void init(@NonNull Context context, @NonNull DPSdkConfig config) {
        // The deprecated overload passes a null appId to the same initializer.
        EventHandler.initialize(context, null, config);
    }

    public static void init(@NonNull Context context, @NonNull String appId, @NonNull DPSdkConfig config) {
        EventHandler.initialize(context, appId, config);
    }

    public static String getVersion() {
        return Base64XorKt.decodeText(new byte[]{}, 207);
    }

    public static IDPWidgetFactory factory() {
        // Every call returns the same proxy-held instance.
        return DPWidgetFactoryProxy.instance;
    }

    public static IDPLiveService liveService() {
        return LiveServiceProxy.instance;
    }

}
