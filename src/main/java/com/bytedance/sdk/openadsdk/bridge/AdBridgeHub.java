/*
 * Serves as a single process-wide Bridge that answers numeric method ids. It returns itself or the
 * app context, forwards ids 4 to 8 to a caller from the CallerProvider, hands out callers by key,
 * and turns registered EventListeners into callbacks on one shared LifecycleHandler. Until
 * setCallerProvider is called, the forwarding and lookup ids return null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import app.bridge.values.Transaction2;

public final class AdBridgeHub implements Bridge {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built hub to other
     * threads.
     */
    private static volatile AdBridgeHub instance = null;
    private CallerProvider callerProvider;
    private LifecycleHandler lifecycleCallbacks = new LifecycleHandler();

    private AdBridgeHub() {
    }

    public static AdBridgeHub getInstance() {
        if (instance == null) {
            synchronized (AdBridgeHub.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a hub.
                if (instance == null) {
                    instance = new AdBridgeHub();
                }
            }
        }
        return instance;
    }


    @Override
    public <T> T call(int methodId, ValueSet valueSet, Class<T> typeClass) {
        // Unknown ids, and known ids whose provider, caller or listener is missing, fall through
        // to the null return.
        switch (methodId) {
            case 2:
                return (T) AdBridgeHub.getInstance();
            case 3:
                return (T) TTAppContextHolder.getContext();
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (this.callerProvider != null) {
                    // All five ids go to the one caller fetched with key 4, which receives the
                    // original method id.
                    Caller callObj = this.callerProvider.getCaller(4);
                    if (callObj != null) {
                        return callObj.call(methodId, valueSet, typeClass);
                    }
                }
                break;
            case 9:
                // Slot 0 must hold the listener; any other object is ignored without error.
                Object watcherObj = valueSet.objectValue(0, Object.class);
                if (watcherObj instanceof EventListener) {
                    registerListener((EventListener) watcherObj);
                }
                break;
            case 10:
                if (this.callerProvider == null) {
                    break;
                }
                CallerProvider provider = this.callerProvider;
                // Slot 0 holds the key passed to getCaller, and the result is cast unchecked to T.
                return (T) provider.getCaller(valueSet.intValue(0));
        }
        return null;
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }
    @Override
    public ValueSet values() {
        // A fresh value set is built on every call, holding a single int entry.
        Transaction2 valueSet = Transaction2.create();
        valueSet.putInt(10000, 5);
        return valueSet.build();
    }

    public void setCallerProvider(CallerProvider provider) {
        this.callerProvider = provider;
    }

    private void registerListener(final EventListener listener) {
        // Foreground maps to event id 1 and background to event id 0, both with a null payload;
        // each registration adds a new callback.
        lifecycleCallbacks.addCallback(new LifecycleHandler.Callback() {
            @Override
            public void onForeground() {
                listener.onEvent(1, null);
            }

            @Override
            public void onBackground() {
                listener.onEvent(0, null);
            }
        });
    }
}
