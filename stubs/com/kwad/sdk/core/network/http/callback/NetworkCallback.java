// Stand-in for the ad SDK's request outcome holder (outside code): the error message a failed request leaves.
package com.kwad.sdk.core.network.http.callback;

public class NetworkCallback {
    public String msg = "";
}
