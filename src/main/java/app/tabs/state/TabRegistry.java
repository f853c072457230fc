/*
 * Process-wide static storage for tab data: a replaceable list of HomeModule entries, a map from
 * integer id to FragmentTab, and debug logging under the "Tabs" tag.
 */
package app.tabs.state;

import app.binding.spacing.FragmentTab;
import app.core.home.HomeModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TabRegistry {

    public static List<HomeModule> tabDataList = new ArrayList<>();
    public static final HashMap<Integer, FragmentTab> tabDataById = new HashMap<>();
    public static final TabRegistry INSTANCE = new TabRegistry();

    public static void logDebug(String message) {
        android.util.Log.d("Tabs", message);
    }

}
