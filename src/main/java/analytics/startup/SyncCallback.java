package analytics.startup;

import core.CoreMarker;

/** Told how a header sync ended: done, or failed with a code (3: no device id yet, 4: synced less than a minute ago). */
public interface SyncCallback extends CoreMarker {
    void onSuccess();

    void onFailure(int code);
}
