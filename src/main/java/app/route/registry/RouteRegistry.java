package app.route.registry;

public interface RouteRegistry {
    FeatureFlags getConfig();

    RegistryProvider getRouteProvider();
}
