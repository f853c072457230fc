// Stand-in for the ad SDK's download progress contract (outside code); onResponseProgress answers true to stop.
package com.kwad.sdk.export.proxy;

public interface AdHttpResponseListener {
    void onResponseStart();

    boolean onResponseProgress(long soFar, long total);

    void onResponseEnd();
}
