// Stand-in for the ad SDK's short-named JSON model contract (outside code); same work as JsonModel.
package com.kwad.sdk.core;

public interface b_2 extends JsonModel {
}
