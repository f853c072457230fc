/*
 * Holds one news item's state, its widget params and its listing entry, and turns the entry into
 * strings for display. The getters that read params or the entry fall back to null, an empty map
 * or an empty string when those are missing, instead of throwing.
 */
package app.news.related;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;

import app.net.util.StatReporter;
import app.net.util.UrlHelper;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class NewsItemData {

    public DPWidgetNewsParams params;
    public ListingItem itemDetail;
    public long startTime;
    public long lastUpdate = 0;
    public boolean hasLoaded = false;
    public String sourceId = null;
    public String playUrl;
    public String groupId;
    /**
     * One formatter is shared by all instances; its pattern comes from decodeText and it uses the
     * device's default locale.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(Base64XorKt.decodeText(new byte[]{}, 2), Locale.getDefault());
    public String cachedTitle;

    public String getScene() {
        return this.params != null ? this.params.mScene : null;
    }

    /**
     * Builds a new map on each call: one entry, chosen by mIsOutside, when params is set, and an
     * empty map otherwise.
     */
    public Map<String, Object> getExtraMap() {
        Map<String, Object> map = new HashMap<>();
        if (this.params != null) {
            map.put(Base64XorKt.decodeText(new byte[]{}, 81), this.params.mIsOutside ? Base64XorKt.decodeText(new byte[]{}, 21) : Base64XorKt.decodeText(new byte[]{}, 162));
        }
        return map;
    }

    public IDPNewsListener getListener() {
        return this.params != null ? this.params.mListener : null;
    }

    @NonNull
    public String getFormattedTime() {
        if (this.itemDetail == null) {
            return "";
        } else {
            long time = this.itemDetail.timestamp;
            // The stored timestamp is in seconds while format takes milliseconds, so 1500 becomes
            // 1500000; zero or negative values give an empty string.
            return time > 0 ? dateFormat.format(time * 1000) : "";
        }
    }

    @NonNull
    public String getTitle() {
        // The decoded title is cached, but if decoding gives an empty string it is tried again on
        // the next call.
        if (TextUtils.isEmpty(this.cachedTitle) && itemDetail != null && itemDetail.title != null) {
            this.cachedTitle = UrlHelper.decodeUrl(itemDetail.title);
        }
        return TextUtils.isEmpty(this.cachedTitle) ? "" : this.cachedTitle;
    }

    @NonNull
    public String getSourceName() {
        if (this.itemDetail != null) {
            // A non-empty path wins; otherwise StatReporter builds the text from sourceId and the
            // entry's endTime.
            return TextUtils.isEmpty(this.itemDetail.path) ? StatReporter.formatTimestamp(this.sourceId, itemDetail.endTime) : itemDetail.path;
        }
        return "";
    }

    /** The address of the article's comment page: its detail address, asking for the comments. */
    @NonNull
    public String getCommentUrl() {
        return android.net.Uri.parse(getSourceName()).buildUpon().appendQueryParameter("comments", "1").build().toString();
    }

    @NonNull
    public String getImageUrl() {
        // The entry's mimeType field is returned as the image address, or an empty string when the
        // entry or the field is missing.
        return this.itemDetail != null && itemDetail.mimeType != null ? itemDetail.mimeType : "";
    }

    public boolean hasPlayUrl() {
        return !TextUtils.isEmpty(playUrl);
    }
}
