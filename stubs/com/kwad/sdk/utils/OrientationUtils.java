// Stand-in for the ad SDK's screen orientation helper (outside code): reads the host context's configuration.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.kwad.sdk.service.ServiceProvider;

public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static boolean isOrientationPortrait() {
        Context context = ServiceProvider.getContext();
        return context == null
                || context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
