/*
 * Sends three kinds of analytics event for an ad EventRecord: playback, launch and error. Each
 * method returns at once if the record is null. Otherwise it builds an EventBuilder from the
 * record's action, a key that differs per method, the record's category and the caller's base map.
 * It then adds its own fields and the current network type, and calls report last. Playback also
 * counts items from an ItemsResponse and derives two flags from the record.
 */
package app.analytics.events;

import com.x.q.NativeStringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import app.util.crypto.Base64XorKt;
import app.dp.widgetfactory.LiveServiceProxy;
import app.ad.parse.EventRecord;
import app.cleanup.AppContextHolder;
import app.telemetry.model.ListingItem;
import app.cache.util.NetworkUtils;
import app.net.model2.ItemsResponse;
import app.analytics.event2.EventBuilder;

public class EventReporter {

    /**
     * result must not be null, because its pagination and items are read without a check.
     * loadDurationMs and quality are sent unchanged.
     */
    public static void reportPlayback(EventRecord ad, long loadDurationMs, String quality, ItemsResponse result, Map<String, Object> base) {
        if (ad == null)
            return;

        int total = 0;
        int folders = 0;

        // Type 1 counts folders apart from the other items. Any other type puts every item,
        // folders included, into total and leaves folders at 0. For example, with three files and
        // two folders, type 1 gives total 3 and folders 2, while type 2 gives total 5.
        int paginationType = result.getPagination().type;

        if (paginationType == 1) {
            // Folders are counted apart; every other item goes into the total
            if (!result.getItems().isEmpty()) {
                for (ListingItem item : result.getItems()) {
                    if (item.isFolder()) {
                        folders++;
                    } else {
                        total++;
                    }
                }
            }
        } else {
            total = result.getItems().size();
        }

        // A null url sets this flag, and the flag forces the url field below to 0.
        boolean usedFallback = ad.url == null;
        // checkLive is evaluated first, so both action comparisons are skipped when it returns
        // false. The flag is true only if the action also equals one of the two fixed strings.
        boolean usedProxy =
                LiveServiceProxy.instance.checkLive() &&
                        (Base64XorKt.decodeText(new byte[]{}, 103).equals(ad.action) ||
                                NativeStringDecoder.decodeString(new byte[]{}, 9).equals(ad.action));

        // The key passed as the second argument is different in each of the three methods.
        EventBuilder builder = new EventBuilder(
                ad.action,
                NativeStringDecoder.decodeString(new byte[]{}, 18),
                ad.category,
                base
        );

        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 8), ad.action);
        // The network type is read from the shared application context when the event is built.
        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 23), NetworkUtils.getNetworkTypeName(AppContextHolder.appContext));
        builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 200), loadDurationMs);
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 20), quality);
        builder.putInt(Base64XorKt.decodeText(new byte[]{}, 100), total);
        builder.putInt(Base64XorKt.decodeText(new byte[]{}, 80), folders);
        builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 51), paginationType);
        // The value is 1 only when url is non-null and differs from a fixed string. A null url, or
        // a url equal to that string, gives 0.
        builder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 234), (!usedFallback && !Base64XorKt.decodeText(new byte[]{}, 51).equals(ad.url)) ? 1 : 0);
        builder.putInt(Base64XorKt.decodeText(new byte[]{}, 60), usedProxy ? 1 : 0);

        builder.report();
    }

    /**
     * Sends only the action and the network type on top of the base map.
     */
    public static void reportLaunch(EventRecord ad, Map<String, Object> base) {
        if (ad == null)
            return;

        EventBuilder builder = new EventBuilder(
                ad.action,
                NativeStringDecoder.decodeString(new byte[]{}, 183),
                ad.category,
                base
        );

        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 83), ad.action);
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 162), NetworkUtils.getNetworkTypeName(AppContextHolder.appContext));

        builder.report();
    }

    /**
     * throwable may be null, in which case the trace field is sent as null. latencyStampMs, code,
     * errorResponseCode and message are sent unchanged.
     */
    public static void reportError(EventRecord ad, long latencyStampMs, String code, int errorResponseCode, String message, Throwable throwable, Map<String, Object> base) {
        if (ad == null)
            return;

        String throwableStr = null;
        if (throwable != null) {
            // The full stack trace is written into a string. Any failure while writing it is
            // swallowed, which leaves throwableStr null and still lets the event be reported.
            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                throwable.printStackTrace(pw);
                throwableStr = sw.toString();
            } catch (Throwable th) {
            }
        }

        EventBuilder builder = new EventBuilder(
                ad.action,
                NativeStringDecoder.decodeString(new byte[]{}, 209),
                ad.category,
                base
        );

        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 14), ad.action);
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 37), NetworkUtils.getNetworkTypeName(AppContextHolder.appContext));
        builder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 87), latencyStampMs);
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 238), code);
        builder.putInt(Base64XorKt.decodeText(new byte[]{}, 206), errorResponseCode);
        builder.putString(NativeStringDecoder.decodeString(new byte[]{}, 175), message);
        // Whole multi-line stack traces go into a single string field.
        builder.putString(Base64XorKt.decodeText(new byte[]{}, 149), throwableStr);

        builder.report();
    }

}
