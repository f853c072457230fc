// Stand-in for the ad SDK's one-argument transform (outside code).
package com.kwad.sdk.function;

public interface Transformer<T, R> {
    R apply(T input);
}
