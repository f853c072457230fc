package app.ads.sdk.core.config.loader;

import java.util.Map;

import app.state.bundle.Bundle2;
import app.ad.container.AdContainer;
import ad.space.AdState;
import ad.space.EventBuilder;
import ad.space.KeyValueFilter;
import kotlin.Pair;

public interface AdLoader extends AdPermissionCheck, KeyValueFilter {
    String getAid();
    String getSlotId();

    String getCode();
    String getRawType();

    String getPlacement();

    int getDuration();
    int getIndex();

    int getHeight();
    int getWidth();

    boolean isReady();
    boolean start(EventBuilder evt, Bundle2 bundle, AdContainer container, AdLifecycleListener listener);
    Map<String, Object> getExtras();
    AdState getState();

    @kotlin.Deprecated(message = "no")
    Pair<String, String> getLegacyInfo();

    void load();
    void show();
    void destroy();

    boolean bind(Bundle2 bundle, AdEventCallback callback);

    @Override
    boolean hasPermission();

    @Override
    boolean isGranted(int permission);

    @Override
    boolean checkAccess(int requestCode, int permission, String result);

    @Override
    boolean putAll(Map<String, Object> values);

    @Override
    void put(String key, Object value);
}
