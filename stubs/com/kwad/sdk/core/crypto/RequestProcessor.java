// Stand-in for the ad SDK's request processor contract (outside code): signs, encrypts and decrypts the SDK's
// requests; RequestCipher is the in-tree one.
package com.kwad.sdk.core.crypto;

import java.util.Map;

public interface RequestProcessor {
    void signRequest(String url, Map<String, String> params, String requestId);

    String encryptRequest(String body);

    void putSignHeaders(Map<String, String> headers);

    String getResponseData(String body);
}
