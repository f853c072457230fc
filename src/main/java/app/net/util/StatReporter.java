package app.net.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import app.ad.parse.ApiStringCallbackRaw;
import app.ad.parse.EventRecord;
import app.ad.parse.JsonReportingResponseHandler;
import app.net.request.ReportRequest;

/**
 * The content API's client: asks for a feed (what it is, where it is shown, which page) and hands the parsed answer
 * or the error to the caller's callback; also asks again for one item and makes an item's link.
 */
public final class StatReporter {

    private static volatile StatReporter instance;

    private StatReporter() {
    }

    public static StatReporter getInstance() {
        if (instance == null) {
            synchronized (StatReporter.class) {
                if (instance == null) {
                    instance = new StatReporter();
                }
            }
        }
        return instance;
    }

    /** The link of an item of a list, for items that came without one. */
    public static String formatTimestamp(String listKey, long itemId) {
        return Uri.parse(UrlHelper.getBaseUrl()).buildUpon()
                .appendQueryParameter("list", listKey == null ? "" : listKey)
                .appendQueryParameter("item", String.valueOf(itemId))
                .build().toString();
    }

    /** Asks for the feed the record describes; the answer (an ItemsResponse) or the error goes to the callback. */
    public void reportEvent(Callback2 callback, EventRecord record, Map<String, Object> extra) {
        ReportRequest request = new ReportRequest();
        request.url = UrlHelper.getBaseUrl();
        addParam(request, "action", record.action);
        addParam(request, "title", record.title);
        addParam(request, "category", record.category);
        addParam(request, "source", record.source);
        addParam(request, "path", record.path);
        addParam(request, "url", record.url);
        addParam(request, "extra", record.extra);
        request.addParam("page_count", String.valueOf(record.pageCount));
        request.addParam("index", String.valueOf(record.index));
        if (extra != null) {
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                addParam(request, entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        request.enqueue(new JsonReportingResponseHandler(record, extra, callback));
    }

    /** Asks again for one item (its group id and title); the answer or the error goes to the callback. */
    public void reportDeviceInfo(String groupId, String title, Callback2 callback) {
        ReportRequest request = new ReportRequest();
        request.url = UrlHelper.getBaseUrl();
        addParam(request, "group_id", groupId);
        addParam(request, "title", title);
        request.enqueue(new ApiStringCallbackRaw(callback));
    }

    private static void addParam(ReportRequest request, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            request.addParam(name, value);
        }
    }
}
