// Stand-in for the ad SDK's caught-exception collector (outside code): the SDK's start registers one that hands
// each exception to the registry's report.
package com.kwad.sdk.service.api;

public interface ExceptionCollectorService {
    void gatherException(Throwable throwable);
}
