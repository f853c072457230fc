/*
 * Interface through which callers reach app-level services: a ValueResolver, the app name and
 * version, debug and install state, activity, intent and service launching, URL opening, session
 * actions such as logout and restart, and registration of ChargeRepository listeners.
 */
package app.request.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface AppBridge {
    ValueResolver getResolver();

    String getAppName();

    String getVersion();

    boolean isDebug();

    boolean isInstalled();

    /**
     * Paired with removeListener; each listener is a ChargeRepository, which takes a String and an
     * Integer.
     */
    void addListener(ChargeRepository chargeRepository);

    void clearData();

    void initSdk(Context context);

    boolean isActivityAlive(Activity activity);

    void launchIntent(Context context, Intent intent);

    void logout();

    void openUrl(Context context, String url, String title);

    void refresh();

    void removeListener(ChargeRepository chargeRepository);

    void restart();

    void setPrivacyMode(Context context, boolean enabled);

    void startService(Context context, Intent intent);
}
