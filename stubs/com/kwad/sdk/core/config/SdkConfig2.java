// Stand-in for the ad SDK's config holder (outside code): the class whose config-list start the config classes
// are wired to.
package com.kwad.sdk.core.config;

public final class SdkConfig2 {
    private SdkConfig2() {
    }
}
