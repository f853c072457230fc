// Stand-in for the ad SDK's component registry (outside code): the components its plug-ins register, by contract;
// no plug-in is loaded here, so none is registered and a lookup answers null.
package com.kwad.sdk.components;

public final class ComponentProvider {
    private ComponentProvider() {
    }

    public static <T> T getComponent(Class<T> type) {
        return null;
    }
}
