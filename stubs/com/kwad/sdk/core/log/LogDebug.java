// Stand-in for the Kuaishou SDK's debug-build flag: this is not a debug build of the SDK.
package com.kwad.sdk.core.log;

public final class LogDebug {
    public static Boolean isDebug = Boolean.FALSE;

    private LogDebug() {
    }
}
