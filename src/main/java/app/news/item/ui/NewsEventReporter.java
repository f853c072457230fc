/*
 * Builds and sends one analytics event for a page. The event carries the page id, a label derived
 * from that id, and the caller's timestamp, image count, position and relevance. resolveLabel
 * picks the label: one value for drama content, another for one specific tab category, and a
 * default otherwise.
 */
package app.news.item.ui;

import com.x.q.NativeStringDecoder;

import java.util.Map;

import app.analytics.event2.EventBuilder;
import app.util.crypto.Base64XorKt;

public class NewsEventReporter {
    public String pageId;
    public Map<String, Object> extras;

    public NewsEventReporter(String pageId, Map<String, Object> extras) {
        this.pageId = pageId;
        this.extras = extras;
    }

    /**
     * Always takes the non-drama path, so only the category comparison decides the label.
     */
    public static String labelOf(String tabCategory) {
        return resolveLabel(tabCategory, false);
    }

    /**
     * The drama flag is checked first and wins over any category match.
     */
    public static String resolveLabel(String tabCategory, boolean isDrama) {
        if (isDrama) return NativeStringDecoder.decodeString(new byte[]{}, 178);
        if (NativeStringDecoder.decodeString(new byte[]{}, 136).equals(tabCategory)) {
            return NativeStringDecoder.decodeString(new byte[]{}, 245);
        }
        return Base64XorKt.decodeText(new byte[]{}, 6);
    }

    /**
     * pageId is used three times: it goes to the builder, it is stored as a value, and it is the
     * key the label is derived from; targetPageId only goes to the builder.
     */
    public void report(long timestamp, int imageCount, int position, int relevance, String targetPageId) {
        EventBuilder eb = new EventBuilder(
                pageId,
                Base64XorKt.decodeText(new byte[]{}, 135),
                targetPageId,
                extras
        );
        eb.putString(NativeStringDecoder.decodeString(new byte[]{}, 247), pageId);
        eb.putString(NativeStringDecoder.decodeString(new byte[]{}, 183), labelOf(pageId));
        eb.putLong(NativeStringDecoder.decodeString(new byte[]{}, 160), timestamp);
        // The int imageCount is widened to long to fit putLong.
        eb.putLong(Base64XorKt.decodeText(new byte[]{}, 109), imageCount);
        eb.putInt(NativeStringDecoder.decodeString(new byte[]{}, 144), position);
        eb.putInt(Base64XorKt.decodeText(new byte[]{}, 9), relevance);
        eb.report();
    }
}
