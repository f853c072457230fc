/*
 * Gives access to a FeatureFlags configuration and an IntentHandler route provider.
 */
package app.route.registry;

public interface RouteRegistry {
    FeatureFlags getConfig();

    IntentHandler getRouteProvider();
}
