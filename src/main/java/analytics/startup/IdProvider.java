package analytics.startup;

import android.content.Context;

/** A source of the device's id: whether the device offers it, and the id it answers with. */
public interface IdProvider {
    boolean isSupported(Context context);

    IdResult queryProviderId(Context context);

    class IdResult {
        public String id;
    }
}
