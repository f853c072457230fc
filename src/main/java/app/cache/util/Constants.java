/*
 * Returns the region currently held in SdkState as the default value.
 */
package app.cache.util;

import androidx.annotation.NonNull;

import app.cleanup.SdkState;

public final class Constants {

    @NonNull
    public static String getDefaultValue() {
        return SdkState.region;
    }

}
