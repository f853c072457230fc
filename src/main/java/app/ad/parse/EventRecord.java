/*
 * Holds the fields of one ad event in a mutable record. Its copy constructor copies another record
 * field by field, or keeps the declared defaults when given null. The nested Info groups a code, a
 * message, a count and a detail string. A copy shares the same Info object rather than cloning it.
 */
package app.ad.parse;

import androidx.annotation.Nullable;

import com.x.q.NativeStringDecoder;

public class EventRecord {

    public String title;
    public String category;
    public String action;
    public boolean selected = false;

    public String url;
    public String path;

    public String source;
    public String referrer;
    public String campaign;
    public String version;
    public String channel;

    public boolean dismissed = false;
    public boolean hidden = false;
    public String extra;
    public long timestamp;
    public Info detail;

    /**
     * The default label comes from a one-byte decoder call. The copy constructor replaces it with
     * the source record's label.
     */
    public String label = NativeStringDecoder.decodeString(new byte[]{48}, 0);

    public float ratio;
    public float scale;

    /**
     * pageCount and pageSize start at 1, not 0, in both new and empty records.
     */
    public int pageCount = 1;
    public int pageSize = 1;

    public long duration;

    public int level;

    /**
     * Starts at -1, unlike the other int fields, which start at 0 or 1.
     */
    public int index = -1;

    /**
     * The copy is shallow. detail points to the same Info instance, so changing that Info through
     * one record shows in the other. When other is null, every field keeps its declared default.
     */
    public EventRecord(@Nullable EventRecord other) {
        if (other != null) {
            title = other.title;
            category = other.category;
            action = other.action;
            selected = other.selected;
            url = other.url;
            path = other.path;
            source = other.source;
            referrer = other.referrer;
            campaign = other.campaign;
            version = other.version;
            channel = other.channel;
            dismissed = other.dismissed;
            hidden = other.hidden;
            extra = other.extra;
            timestamp = other.timestamp;
            detail = other.detail;
            label = other.label;
            ratio = other.ratio;
            scale = other.scale;
            pageCount = other.pageCount;
            pageSize = other.pageSize;
            duration = other.duration;
            level = other.level;
            index = other.index;
        }
    }

    /**
     * Same as passing null: pageCount and pageSize are 1, index is -1, the booleans are false, and
     * every reference is null except label.
     */
    public static EventRecord createEmpty() {
        return new EventRecord(null);
    }


    /**
     * Set through the constructor, but its fields stay public and can be changed afterwards.
     */
    public static class Info {
        public int code;
        public String message;
        public int count;
        public String detail;

        public Info(int code, String message, int count, String detail) {
            this.code = code;
            this.message = message;
            this.count = count;
            this.detail = detail;
        }
    }

}
