// Stand-in for the ad SDK's form-data sink (outside code): a text part, or a file part with its type and bytes.
package com.kwad.sdk.export.proxy;

public interface AdHttpFormDataBuilder {
    void addFormDataPart(String key, String value);

    void addFormDataPart(String key, String fileName, String contentType, byte[] data);
}
