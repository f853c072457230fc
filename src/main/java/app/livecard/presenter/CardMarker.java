/*
 * Callback contract invoked with the listing item whose ad was clicked.
 */
package app.livecard.presenter;

import app.telemetry.model.ListingItem;

public interface CardMarker {
    void onAdClicked(ListingItem item);
}
