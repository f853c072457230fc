package app.cleanup;

import java.util.HashMap;
import java.util.Map;

/** Switches and extra values that requests and event logging read. */
public final class FeatureFlags {
    /** Extra header values added to each request. */
    public static final Map<String, String> values = new HashMap<>();

    private FeatureFlags() {
    }

    /** Whether sent events are also written to the log. */
    public static final class SwitchCheck {
        private static volatile boolean enabled;

        private SwitchCheck() {
        }

        public static boolean isEnabled() {
            return enabled;
        }
    }
}
