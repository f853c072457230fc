/*
 * Static holders for the tab list and the current tab, plus a readiness check that reads the
 * shared service data from ServiceStore.
 */
package app.tabs.state;

import app.binding.spacing.FragmentTab;
import app.binding.spacing.Response2;
import app.core.service.state.ServiceHolder;
import app.tabs.service.ServiceStore;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TabState {

    /**
     * Starts as an empty list until code elsewhere assigns it.
     */
    public static List<FragmentTab> tabs = CollectionsKt.emptyList();
    public static Response2 currentTab;
    public static final TabState INSTANCE = new TabState();

    public final boolean isReady() {
        ServiceStore store = ServiceStore.INSTANCE;
        ServiceHolder service = (ServiceHolder) ServiceStore.serviceData.getValue();
        // Ready unless a service is present and inactive, so before any service value is published
        // this returns true.
        return service != null ? service.isActive() : true;
    }
}
