// Stand-in for the ad SDK's multipart body contract (outside code): the caller adds its parts to the form.
package com.kwad.sdk.export.proxy;

public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
