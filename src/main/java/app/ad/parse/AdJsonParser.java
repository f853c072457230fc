package app.ad.parse;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache.util.JsonUtils;
import app.net.model2.ItemsResponse;
import app.telemetry.model.ListingItem;

/** Reads the content feed's answers (a page of items with its paging settings) and builds a feed request's parameters. */
public class AdJsonParser {

    // The signed common parameters, then what the request asks for: the channel, the kind of refresh and the count.
    public static Map<String, String> buildRequestParams(EventRecord record, int refreshType, Map<String, String> extra) {
        Map<String, String> params = AdConfigParser.buildRequestParams();
        params.put("category", record.title == null ? "" : record.title);
        params.put("refresh_type", String.valueOf(refreshType));
        params.put("count", String.valueOf(record.pageSize));
        if (record.channel != null) {
            params.put("channel", record.channel);
        }
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }

    public static ItemsResponse parseAdGroupDefault(JSONObject json) {
        return parseAdGroup(false, json);
    }

    // Items the request marked (selected or dismissed) come back marked selected.
    public static ItemsResponse parseAdGroup(boolean selected, JSONObject json) {
        ItemsResponse response = new ItemsResponse();
        response.setStatus(JsonUtils.getIntOrZero(json, "status"));
        response.message = JsonUtils.getString(json, "message");
        response.code = JsonUtils.getString(json, "code");
        response.hasMore = JsonUtils.getBooleanOrFalse(json, "has_more");
        ItemsResponse.Pagination pagination = response.getPagination();
        pagination.sessionId = JsonUtils.getString(json, "session_id");
        pagination.type = JsonUtils.getIntOrZero(json, "type");
        pagination.cacheTtl = JsonUtils.getInt(json, "cache_ttl", -1);
        pagination.cacheSize = JsonUtils.getInt(json, "cache_size", -1);
        pagination.refreshInterval = JsonUtils.getIntOrZero(json, "refresh_interval");
        JSONArray data = JsonUtils.getJSONArray(json, "data");
        response.rawItems = data;
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                ListingItem item = parseAdUnit(data.optJSONObject(i));
                if (item != null) {
                    item.selected = selected;
                    response.getItems().add(item);
                }
            }
        }
        return response;
    }

    public static ListingItem parseAdUnit(JSONObject json) {
        if (json == null) {
            return null;
        }
        ListingItem item = new ListingItem();
        item.groupId = JsonUtils.getLongOrZero(json, "group_id");
        item.itemId = JsonUtils.getLongOrZero(json, "item_id");
        item.category = JsonUtils.getString(json, "item_id"); // the id as text: copy link copies it
        item.kind = JsonUtils.getIntOrZero(json, "kind");
        item.title = JsonUtils.getString(json, "title");
        item.mimeType = item.title; // the list rows read the title under this name
        item.summary = JsonUtils.getString(json, "summary");
        item.author = JsonUtils.getString(json, "author");
        item.source = JsonUtils.getString(json, "source");
        item.language = item.source; // and the source under this one
        item.url = JsonUtils.getString(json, "url");
        item.shareUrl = JsonUtils.getString(json, "share_url");
        item.requestId = JsonUtils.getString(json, "request_id");
        item.timestamp = JsonUtils.getLongOrZero(json, "publish_time");
        item.watchCount = JsonUtils.getIntOrZero(json, "watch_count");
        item.cover = parseImage(JsonUtils.getJSONObject(json, "cover"));
        item.detail = parseAdUnit(JsonUtils.getJSONObject(json, "video")); // the video: its address is its url
        JSONArray images = JsonUtils.getJSONArray(json, "images");
        if (images != null) {
            item.images = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                ListingItem.Image image = parseImage(images.optJSONObject(i));
                if (image != null) {
                    item.images.add(image);
                }
            }
        }
        item.extras = json;
        return item;
    }

    private static ListingItem.Image parseImage(JSONObject json) {
        if (json == null) {
            return null;
        }
        ListingItem.Image image = new ListingItem.Image();
        image.url = JsonUtils.getString(json, "url");
        image.width = JsonUtils.getIntOrZero(json, "width");
        image.height = JsonUtils.getIntOrZero(json, "height");
        return image;
    }
}
