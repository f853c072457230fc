/*
 * Groups the checks a loader answers: whether it can load, whether a price can be consumed, and
 * reporting an event with a price and win id.
 */
package app.ads.sdk.core.config.loader;

public interface AdPermissionCheck {
    boolean reportEvent(int event, int price, String winId);
    boolean consume(int price);

    boolean canLoad();
}
