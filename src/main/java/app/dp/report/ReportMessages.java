package app.dp.report;

import java.util.Map;

import app.telemetry.model.ListingItem;

/**
 * Labels the feeds put on their analytics events: which feed (type), how it is laid out (layout), the item and
 * its place. Each label is made from the codes it names, so equal codes give equal labels.
 */
public final class ReportMessages {

    private ReportMessages() {
    }

    /** The feed a type code names. */
    public static String getTitle(int type) {
        return "feed_" + type;
    }

    /** The category events of a feed type are filed under. */
    public static String getCategory(int type) {
        return "category_" + type;
    }

    public static String getTypeMessage(int type) {
        return getTitle(type);
    }

    public static String getTypeParam(int type) {
        return getCategory(type);
    }

    /** Where an event comes from: the feed and its layout. */
    public static String getMessage(int type, int layout) {
        return getTitle(type) + "_layout_" + layout;
    }

    /** The place in the page: the layout within the feed. */
    public static String getSubtitle(int type, int layout) {
        return "position_" + type + "_" + layout;
    }

    public static String getSceneMessage(int type, int layout) {
        return getSubtitle(type, layout);
    }

    public static String getPageParam(int type, int layout) {
        return getSubtitle(type, layout);
    }

    /** The item's own label in a feed: its kind, or none when there is no item. */
    public static String getStateLabel(ListingItem item, int type, int layout) {
        return item == null ? "" : getMessage(type, layout) + "_kind_" + item.kind;
    }

    public static String getItemMessage(ListingItem item, int type, int layout) {
        return getStateLabel(item, type, layout);
    }

    public static String getItemParam(ListingItem item, int type, int layout) {
        return getStateLabel(item, type, layout);
    }

    /** Hands a widget event to the SDK's monitor log. */
    public static void report(String sceneId, String groupId, String scene, String event, String label, String category,
                              Map<String, Object> extra) {
        com.bytedance.applog.AppLog.onEventV3(event, extra == null ? null : new org.json.JSONObject(extra));
    }
}
