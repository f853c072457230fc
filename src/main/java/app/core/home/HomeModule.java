package app.core.home;

/**
 * A module that publishes a page of the main screen (a tab or a card): its name, tag, type, icons and
 * the route of its page. Registered as a service; each module answers what it has.
 */
public interface HomeModule {
    String getName();

    String getTag();

    int getType();

    default String getDescription() {
        return "";
    }

    default String getSubtitle() {
        return "";
    }

    default String getRoute() {
        return "";
    }

    default String getPath() {
        return getRoute();
    }

    default String getUrl() {
        return getPath();
    }

    default String getPayload() {
        return getUrl();
    }

    default int getIconRes() {
        return 0;
    }

    default int getIcon() {
        return getIconRes();
    }

    default int getIconResSelected() {
        return getIcon();
    }

    default int getSelectedIconRes() {
        return getIconResSelected();
    }

    default int getSelectedIcon() {
        return getSelectedIconRes();
    }

    default int getBadgeRes() {
        return 0;
    }

    default int getBadgeIconRes() {
        return getBadgeRes();
    }
}
