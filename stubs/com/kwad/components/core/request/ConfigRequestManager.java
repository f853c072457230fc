// Stand-in for the Kuaishou SDK's config request (outside code): no config request is made here, so the listeners
// are kept and none is called.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigRequestManager {
    private static final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

    public interface ConfigListener {
        void onConfigLoaded(@NonNull SdkConfigData data);

        void onConfigCacheLoaded();
    }

    public static void addListener(ConfigListener listener) {
        listeners.add(listener);
    }
}
