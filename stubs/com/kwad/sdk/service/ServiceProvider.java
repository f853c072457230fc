// Stand-in for the ad SDK's service registry (outside code): the SDK's start registers the services it has
// (the host's context first, the exception collector, the image cache over its disk cache, the activity tracker, the config service with its
// neutral values unless one is there) and sets up the SDK's resources; callers ask by type and get null for a service nobody registered.
package com.kwad.sdk.service;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.core.lifecycle.ActivityLifecycleHub;
import com.kwad.sdk.service.api.AdBrowseConfigService;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.ExceptionCollectorService;
import com.kwad.sdk.service.api.ImageCacheService;
import com.kwad.sdk.core.diskcache.file.DiskCache;
import com.kwad.sdk.core.network.http.callback.NetworkCallback;
import com.kwad.sdk.utils.TaskScheduler;
import com.kwad.sdk.theme.ResourceManager;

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
        SERVICES.putIfAbsent(AdBrowseConfigService.class, new AdBrowseConfigService() {
        });
        put(ImageCacheService.class, new ImageCacheService() {
            @Override
            public java.io.File getCachedFile(String url) {
                return android.text.TextUtils.isEmpty(url) ? null : DiskCache.getInstance().getFile(url);
            }

            @Override
            public void loadImage(boolean async, String url, String scene, String extra) {
                Runnable load = () -> DiskCache.getInstance().store(url, new NetworkCallback());
                if (async) {
                    TaskScheduler.execute(load);
                } else {
                    load.run();
                }
            }
        });
        if (app instanceof Application) {
            ActivityLifecycleHub.getInstance().init((Application) app);
        }
        ResourceManager.getInstance().init();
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
