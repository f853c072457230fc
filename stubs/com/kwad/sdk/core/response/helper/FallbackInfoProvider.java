// Stand-in for the ad SDK's host contract (outside code): what the host tells about content that carries no ad info.
package com.kwad.sdk.core.response.helper;

public interface FallbackInfoProvider {
    String getAppName();

    String getDescription();

    long getIdentifier();

    int getExtraInt();
}
