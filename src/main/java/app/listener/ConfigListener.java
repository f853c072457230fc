/*
 * Contract for setup with the Application and receipt of keyed string config maps.
 */
package app.listener;

import android.app.Application;

import java.util.HashMap;

public interface ConfigListener {
    void init(Application application);

    void onConfigReceived(String key, HashMap<String, String> values);
}
