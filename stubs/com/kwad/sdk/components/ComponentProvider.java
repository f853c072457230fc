// Stand-in for the ad SDK's component registry (outside code): the components its plug-ins register, by contract;
// a lookup answers the one registered, or null.
package com.kwad.sdk.components;

public final class ComponentProvider {
    private static final java.util.Map<Class<?>, Object> components = new java.util.concurrent.ConcurrentHashMap<>();

    private ComponentProvider() {
    }

    public static <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    public static <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }
}
