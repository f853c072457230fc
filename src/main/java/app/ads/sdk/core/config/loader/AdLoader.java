/*
 * Defines one loadable ad unit with its identifiers, priority, timing and metadata. loadAd starts
 * a request and reports through an AdEventCallback, whose onReady receives an AdLoader, and show
 * renders into an AdContainer while sending display events to an AdLifecycleListener. Pricing and
 * reporting checks come from AdPermissionCheck.
 */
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
    String getTypeName();

    String getCode();
    String getRawType();

    String getLabel();

    int getDisplayDuration();
    int getPriority();

    int getAvailable();
    int getTimeMillisInt();

    boolean isReady();
    /**
     * Takes the event builder, state bundle, host container and listener in one call; the boolean
     * return is the caller's immediate result, with later events going to the listener.
     */
    boolean show(EventBuilder evt, Bundle2 bundle, AdContainer container, AdLifecycleListener listener);
    Map<String, Object> getMetadata();
    AdState getState();

    @kotlin.Deprecated(message = "no")
    Pair<String, String> getValueAndSource();

    void markRequestEnd();
    void onDismiss();
    void destroy();

    /**
     * Returns a boolean at once, while the outcome of the request is also reported through the
     * callback.
     */
    boolean loadAd(Bundle2 bundle, AdEventCallback callback);

    @Override
    boolean canLoad();

    @Override
    boolean consume(int price);

    @Override
    boolean reportEvent(int event, int price, String winId);

    @Override
    boolean filter(Map<String, Object> metadata);

    @Override
    void putValue(String key, Object value);
}
