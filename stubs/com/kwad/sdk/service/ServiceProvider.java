// Stand-in for the ad SDK's service registry (outside code): the SDK's start registers the services it has
// (the host's context first, the exception collector, the activity tracker); callers ask by type and get null for a service nobody registered.
package com.kwad.sdk.service;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.core.lifecycle.ActivityLifecycleHub;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.ExceptionCollectorService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceProvider() {
    }

    public static void init(final Context context) {
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        put(ContextService.class, new ContextService() {
            @Override
            public Context getContext() {
                return app;
            }
        });
        put(ExceptionCollectorService.class, ServiceProvider::reportSdkCaughtException);
        if (app instanceof Application) {
            ActivityLifecycleHub.getInstance().init((Application) app);
        }
    }

    public static <T> void put(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    public static Context getContext() {
        ContextService service = get(ContextService.class);
        return service == null ? null : service.getContext();
    }

    public static void reportSdkCaughtException(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
