// Stand-in for the ad SDK's network error table (outside code): a code and a message for each failure its callers name.
package com.kwad.sdk.core.network;

public final class NetworkError {
    public static final NetworkError NETWORK_ERROR = new NetworkError(-1, "network error");
    public static final NetworkError TIMEOUT = new NetworkError(-2, "timeout");
    public static final NetworkError TIMEOUT_ERROR = TIMEOUT;
    public static final NetworkError timeoutError = TIMEOUT;
    public static final NetworkError UNKNOWN_ERROR = new NetworkError(-3, "unknown error");
    public static final NetworkError emptyAdError = new NetworkError(-4, "empty ad");
    public static final NetworkError noFillError = new NetworkError(-5, "no fill");

    public final int errorCode;
    public final String msg;

    private NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
