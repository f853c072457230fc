// Stand-in for the Kuaishou SDK's runtime state (outside code): when the SDK's start began.
package com.kwad.sdk;

public final class SdkRuntime {
    private static final SdkRuntime INSTANCE = new SdkRuntime();
    long initStartTime;

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    public static void markInitStart() {
        INSTANCE.initStartTime = android.os.SystemClock.elapsedRealtime();
    }

    public long getInitStartTime() {
        return initStartTime;
    }
}
