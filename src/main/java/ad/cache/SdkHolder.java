/*
 * Holds a name and a ListingItem, passed to AdLoader.performLoad.
 */
package ad.cache;

import app.telemetry.model.ListingItem;

public class SdkHolder {
    public String name;
    public ListingItem sdkUtils;
}
