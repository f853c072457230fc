package analytics.startup;

import android.content.pm.PackageManager;

/** Names a component's enabled state for the log. */
public final class ComponentStates {
    private ComponentStates() {
    }

    public static String describe(int state) {
        switch (state) {
            case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
                return "default";
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                return "enabled";
            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                return "disabled";
            default:
                return String.valueOf(state);
        }
    }
}
