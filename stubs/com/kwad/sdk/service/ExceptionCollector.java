// Stand-in for the ad SDK's exception collector entry (outside code): hands a caught exception to the collector
// the SDK's start registers.
package com.kwad.sdk.service;

public final class ExceptionCollector {
    public static void gatherException(Throwable throwable) {
        ServiceProvider.reportSdkCaughtException(throwable);
    }
}
