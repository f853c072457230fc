package app.log.util;

import app.core.sdk.ui.list.base.ItemBase;

/** Records that a host's settings of one type were stored (the stored text, empty when cleared). */
public final class ConfigNotifier {

    private ConfigNotifier() {
    }

    public static void recordEvent(ItemBase host, int type, String config) {
        Logger2.logFields(host.getName(), String.valueOf(type), config, "", "");
    }
}
