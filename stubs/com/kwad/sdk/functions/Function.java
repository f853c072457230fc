// Stand-in for the ad SDK's one-argument function (outside code).
package com.kwad.sdk.functions;

public interface Function {
    Object apply(Object input);
}
