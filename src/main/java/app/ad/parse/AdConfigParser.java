/*
 * Builds the query parameters for an ad configuration request and turns the JSON reply into model
 * objects. buildRequestParams gathers device, network, SDK and session values into a fresh map,
 * and signs them with a digest of the request id, app key and timestamp. parseSlotConfig reads the
 * envelope fields of a reply and hands its payload object to parseAppConfig, which fills a
 * RequestContext one section at a time. Each section and nested block is built only when its JSON
 * object is present and is otherwise left null, so callers must null-check each level. Inside a
 * present block, each scalar field falls back to the literal passed to JsonUtils, and all map and
 * JSON keys come from the two string decoders by index.
 */
package app.ad.parse;

import android.os.Build;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.util.crypto.StringDecoder;
import app.text.builder.TextHelper;
import app.dp.widgetfactory.DPSdkBridge;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.DeviceInfo;
import app.cache.util.HashUtil;
import app.cache.util.JsonUtils;
import app.cleanup.AppContextHolder;
import app.cleanup.SdkState;
import app.cleanup.ServerTimeClock;
import app.cleanup.SettingsManager;
import app.dp.widgetfactory.ClassAvailability;
import app.net.model2.ObjectResponse;
import app.telemetry.model.Alignment;
import app.telemetry.model.ColumnSet;
import app.telemetry.model.Counter;
import app.telemetry.model.Layout;
import app.telemetry.model.Metrics;
import app.telemetry.model.PlaybackConfig;
import app.telemetry.model.RequestContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no instance fields besides INSTANCE; every method is static, reads shared SDK state at call
 * time and builds new objects on each call.
 */
public class AdConfigParser {

    /**
     * Eagerly created single instance; because every method is static, it only serves callers that
     * want an object to hold.
     */
    public static final AdConfigParser INSTANCE = new AdConfigParser();

    public static AdConfigParser getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new HashMap on each call, so a caller may add or remove entries without affecting
     * later calls. HashMap keeps no insertion order, so anything that serialises it in a fixed
     * order must sort the keys itself. Token, network type, screen type and the other values are
     * read when the method runs, so a change shows up in the next call.
     */
    public static Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        // A new short id for each call; the same value is both signed and sent, so it must not be
        // regenerated between the digest and the put below.
        String requestId = HashUtil.uuidShortId();
        // Derived from ServerTimeClock.INSTANCE and 1000L by TextHelper.divideToString, and
        // computed only once so that the signed value and the sent value are identical.
        String timestamp = TextHelper.divideToString(ServerTimeClock.INSTANCE, 1000L);
        // signature over request id, app key and timestamp
        String sign = HashUtil.sortedDigest(requestId, SdkState.appKey, timestamp);
        // Read after the signature is computed and not passed to the digest, so the token plays no
        // part in the sign value.
        String token = SettingsManager.getInstance().getToken();

        // The entries from here on are keyed by decoded strings; if two indices decode to the same
        // text, the later put silently replaces the earlier value, so a new key must be checked
        // against the existing ones.
        params.put(NativeStringDecoder.decode(new byte[0], 203), SdkState.region);
        params.put(NativeStringDecoder.decode(new byte[0], 88), token);
        params.put(NativeStringDecoder.decode(new byte[0], 1), DeviceInfo.getOsVersion());
        params.put(NativeStringDecoder.decode(new byte[0], 105), StringDecoder.decode(new byte[0], 79));
        params.put(StringDecoder.decode(new byte[0], 140), DPSdkBridge.getSdkVersion());
        // The int result is concatenated with an empty string to get the String value the map
        // requires; the SDK_INT entry below uses the same trick.
        params.put(NativeStringDecoder.decode(new byte[0], 160),
                "" + DeviceInfo.getScreenType(AppContextHolder.appContext));
        params.put(NativeStringDecoder.decode(new byte[0], 183), StringDecoder.decode(new byte[0], 98));
        params.put(NativeStringDecoder.decode(new byte[0], 174),
                NetworkUtils.getNetworkTypeName(AppContextHolder.appContext));
        params.put(StringDecoder.decode(new byte[0], 154), DeviceInfo.getModel());
        params.put(NativeStringDecoder.decode(new byte[0], 242), "" + Build.VERSION.SDK_INT);
        // The digest from above is sent next to the timestamp and request id it was computed from,
        // so all three must stay the same local values.
        params.put(StringDecoder.decode(new byte[0], 81), sign);
        params.put(NativeStringDecoder.decode(new byte[0], 93), timestamp);
        params.put(StringDecoder.decode(new byte[0], 28), requestId);
        // These four entries are always present with empty values, so the key set stays the same
        // on every call apart from the conditional entry below.
        params.put(StringDecoder.decode(new byte[0], 88), "");
        params.put(NativeStringDecoder.decode(new byte[0], 128), "");
        params.put(NativeStringDecoder.decode(new byte[0], 228), "");
        params.put(NativeStringDecoder.decode(new byte[0], 104), "");
        // This entry is added only when ClassAvailability.isLuckAvailable() returns true, and the
        // map then holds one more key.
        if (ClassAvailability.isLuckAvailable()) {
            params.put(NativeStringDecoder.decode(new byte[0], 243), NativeStringDecoder.decode(new byte[0], 141));
        }
        return params;
    }

    /**
     * Unpacks the outer reply: status is read with a zero fallback, message and code are read as
     * strings, and the payload object is both kept on the response and parsed into response.data.
     * The root must already be a parsed JSONObject; no string parsing happens here.
     */
    public static ObjectResponse parseSlotConfig(JSONObject root) {
        ObjectResponse response = new ObjectResponse();
        response.setStatus(JsonUtils.getIntOrZero(root, NativeStringDecoder.decode(new byte[0], 4)));
        response.message = JsonUtils.getString(root, StringDecoder.decode(new byte[0], 222));
        response.code = JsonUtils.getString(root, NativeStringDecoder.decode(new byte[0], 7));
        response.payload = JsonUtils.getJSONObject(root, NativeStringDecoder.decode(new byte[0], 159));
        // Runs after payload is assigned and reuses the same JSONObject, so response.payload and
        // response.data always describe the same data.
        response.data = parseAppConfig(response.payload);
        return response;
    }

    /**
     * Builds one RequestContext from the payload by reading the startedAt long and six optional
     * sections in turn: alignment, counter, columns, playback, layout and metrics. Each section
     * comes from its own sub-object of source and does not depend on the others, so sections can
     * be reordered or added without touching the rest.
     */
    public static RequestContext parseAppConfig(JSONObject source) {
        RequestContext config = new RequestContext();
        // Read with a zero fallback and set even when every section is absent.
        config.startedAt = JsonUtils.getLongOrZero(source, NativeStringDecoder.decode(new byte[0], 249));

        // When this sub-object is absent, alignment stays null and none of its fallbacks apply;
        // when it is present, every scalar field below gets a value even if all its keys are
        // missing.
        JSONObject alignmentSource = JsonUtils.getJSONObject(source, NativeStringDecoder.decode(new byte[0], 6));
        Alignment alignment = null;
        if (alignmentSource != null) {
            alignment = new Alignment();
            // Edges is optional inside alignment; without it alignment.edges is null, but the
            // alignment scalars further down are still read.
            JSONObject edgeSource = JsonUtils.getJSONObject(alignmentSource, StringDecoder.decode(new byte[0], 164));
            Alignment.Edges edge = null;
            if (edgeSource != null) {
                edge = new Alignment.Edges();

                // All seven nested objects are looked up first; each becomes its own part only if
                // it was found, so a payload can supply any subset of them.
                JSONObject posSource = JsonUtils.getJSONObject(edgeSource, NativeStringDecoder.decode(new byte[0], 105));
                JSONObject sizeSource = JsonUtils.getJSONObject(edgeSource, NativeStringDecoder.decode(new byte[0], 151));
                JSONObject boundsSource = JsonUtils.getJSONObject(edgeSource, NativeStringDecoder.decode(new byte[0], 43));
                JSONObject inSetSource = JsonUtils.getJSONObject(edgeSource, StringDecoder.decode(new byte[0], 246));
                JSONObject bordSource = JsonUtils.getJSONObject(edgeSource, StringDecoder.decode(new byte[0], 17));
                JSONObject padSource = JsonUtils.getJSONObject(edgeSource, StringDecoder.decode(new byte[0], 69));
                JSONObject marSource = JsonUtils.getJSONObject(edgeSource, StringDecoder.decode(new byte[0], 112));

                Alignment.Position pos = null;
                if (posSource != null) {
                    pos = new Alignment.Position();
                    // Each triple holds start, middle and end; here the fallbacks are 4, 5 and 5,
                    // so an empty position object yields start 4, middle 5 and end 5, and size,
                    // bounds and border use the same numbers.
                    pos.start = JsonUtils.getInt(posSource, NativeStringDecoder.decode(new byte[0], 91), 4);
                    pos.middle = JsonUtils.getInt(posSource, NativeStringDecoder.decode(new byte[0], 224), 5);
                    pos.end = JsonUtils.getInt(posSource, StringDecoder.decode(new byte[0], 16), 5);
                }
                edge.position = pos;

                Alignment.Size2 size = null;
                if (sizeSource != null) {
                    size = new Alignment.Size2();
                    size.start = JsonUtils.getInt(sizeSource, NativeStringDecoder.decode(new byte[0], 204), 4);
                    size.middle = JsonUtils.getInt(sizeSource, NativeStringDecoder.decode(new byte[0], 182), 5);
                    size.end = JsonUtils.getInt(sizeSource, NativeStringDecoder.decode(new byte[0], 238), 5);
                }
                edge.size = size;

                Alignment.Bounds bounds = null;
                if (boundsSource != null) {
                    bounds = new Alignment.Bounds();
                    bounds.start = JsonUtils.getInt(boundsSource, StringDecoder.decode(new byte[0], 6), 4);
                    bounds.middle = JsonUtils.getInt(boundsSource, StringDecoder.decode(new byte[0], 193), 5);
                    bounds.end = JsonUtils.getInt(boundsSource, NativeStringDecoder.decode(new byte[0], 65), 5);
                }
                edge.bounds = bounds;

                Alignment.Inset inset = null;
                if (inSetSource != null) {
                    inset = new Alignment.Inset();
                    // Inset uses 3 for all three fallbacks, as margin does, unlike the 4, 5, 5
                    // pattern of position, size, bounds and border.
                    inset.start = JsonUtils.getInt(inSetSource, StringDecoder.decode(new byte[0], 22), 3);
                    inset.middle = JsonUtils.getInt(inSetSource, StringDecoder.decode(new byte[0], 154), 3);
                    inset.end = JsonUtils.getInt(inSetSource, NativeStringDecoder.decode(new byte[0], 181), 3);
                }
                edge.inset = inset;

                Alignment.Border border = null;
                if (bordSource != null) {
                    border = new Alignment.Border();
                    border.start = JsonUtils.getInt(bordSource, NativeStringDecoder.decode(new byte[0], 177), 4);
                    border.middle = JsonUtils.getInt(bordSource, NativeStringDecoder.decode(new byte[0], 141), 5);
                    border.end = JsonUtils.getInt(bordSource, StringDecoder.decode(new byte[0], 130), 5);
                }
                edge.border = border;

                Alignment.Padding padding = null;
                if (padSource != null) {
                    padding = new Alignment.Padding();
                    // Padding is the only triple whose start fallback differs from its middle and
                    // end: an empty padding object gives 1, 3 and 3.
                    padding.start = JsonUtils.getInt(padSource, StringDecoder.decode(new byte[0], 44), 1);
                    padding.middle = JsonUtils.getInt(padSource, NativeStringDecoder.decode(new byte[0], 130), 3);
                    padding.end = JsonUtils.getInt(padSource, StringDecoder.decode(new byte[0], 53), 3);
                }
                edge.padding = padding;

                Alignment.Margin margin = null;
                if (marSource != null) {
                    margin = new Alignment.Margin();
                    margin.start = JsonUtils.getInt(marSource, StringDecoder.decode(new byte[0], 51), 3);
                    margin.middle = JsonUtils.getInt(marSource, StringDecoder.decode(new byte[0], 138), 3);
                    margin.end = JsonUtils.getInt(marSource, StringDecoder.decode(new byte[0], 188), 3);
                }
                edge.margin = margin;
            }
            alignment.edges = edge;
            // An alignment object that holds only edges still gets baseSize 60, offsets 0,
            // horizontal and vertical gravity 1 and 2, orientation 1, rotation 0 and scaleType 2.
            alignment.baseSize = JsonUtils.getInt(alignmentSource, NativeStringDecoder.decode(new byte[0], 80), 60);
            alignment.offsetX = JsonUtils.getInt(alignmentSource, StringDecoder.decode(new byte[0], 214), 0);
            alignment.offsetY = JsonUtils.getInt(alignmentSource, StringDecoder.decode(new byte[0], 113), 0);
            alignment.horizontalGravity = JsonUtils.getInt(alignmentSource, StringDecoder.decode(new byte[0], 58), 1);
            alignment.verticalGravity = JsonUtils.getInt(alignmentSource, StringDecoder.decode(new byte[0], 100), 2);
            alignment.orientation = JsonUtils.getInt(alignmentSource, NativeStringDecoder.decode(new byte[0], 163), 1);
            alignment.rotation = JsonUtils.getInt(alignmentSource, NativeStringDecoder.decode(new byte[0], 176), 0);
            alignment.scaleType = JsonUtils.getInt(alignmentSource, StringDecoder.decode(new byte[0], 235), 2);
            // minWidth and minHeight fall back to -1 rather than 0, which keeps a missing value
            // apart from an explicit zero.
            alignment.minWidth = JsonUtils.getInt(alignmentSource, NativeStringDecoder.decode(new byte[0], 47), -1);
            alignment.minHeight = JsonUtils.getInt(alignmentSource, NativeStringDecoder.decode(new byte[0], 124), -1);
        }
        config.alignment = alignment;

        // Counter holds a single count, which is 0 when its key is missing; the Counter itself is
        // null when its object is absent.
        JSONObject counterSource = JsonUtils.getJSONObject(source, StringDecoder.decode(new byte[0], 192));
        Counter counter = null;
        if (counterSource != null) {
            counter = new Counter();
            counter.count = JsonUtils.getInt(counterSource, NativeStringDecoder.decode(new byte[0], 180), 0);
        }
        config.counter = counter;

        // In the columns section, items, header, footer and options are each optional, while
        // displayMode and sortOrder are always set once the section exists.
        JSONObject colsSource = JsonUtils.getJSONObject(source, StringDecoder.decode(new byte[0], 169));
        ColumnSet columns = null;
        if (colsSource != null) {
            columns = new ColumnSet();
            // items is created lazily on the first element, so a missing or empty array leaves
            // columns.items null rather than empty, and readers must null-check it.
            JSONArray rowArray = JsonUtils.getJSONArray(colsSource, StringDecoder.decode(new byte[0], 117));
            if (rowArray != null) {
                int size = rowArray.length();
                for (int i = 0; i < size; i++) {
                    // optJSONObject yields null for an entry that is not an object; the loop does
                    // not skip such entries, and each index is handed to the Pair2 constructor.
                    JSONObject pairSource = rowArray.optJSONObject(i);
                    ColumnSet.Pair2 pair = new ColumnSet.Pair2(JsonUtils.getString(pairSource, NativeStringDecoder.decode(new byte[0], 201)), JsonUtils.getString(pairSource, StringDecoder.decode(new byte[0], 107)));
                    if (columns.items == null) {
                        columns.items = new ArrayList<>();
                    }
                    columns.items.add(pair);
                }
            }

            // The Strings block read from this object is stored as columns.header.
            JSONObject gridSource = JsonUtils.getJSONObject(colsSource, NativeStringDecoder.decode(new byte[0], 62));
            ColumnSet.Strings strings = null;
            if (gridSource != null) {
                strings = new ColumnSet.Strings();
                // Each text field passes its own decoded fallback string, so a present but empty
                // object still yields a full set of texts.
                strings.title = JsonUtils.getStringOrDefault(gridSource, StringDecoder.decode(new byte[0], 212), NativeStringDecoder.decode(new byte[0], 158));
                strings.subtitle = JsonUtils.getStringOrDefault(gridSource, NativeStringDecoder.decode(new byte[0], 141), NativeStringDecoder.decode(new byte[0], 209));
                strings.confirmText = JsonUtils.getStringOrDefault(gridSource, NativeStringDecoder.decode(new byte[0], 83), NativeStringDecoder.decode(new byte[0], 244));
                strings.cancelText = JsonUtils.getStringOrDefault(gridSource, StringDecoder.decode(new byte[0], 89), NativeStringDecoder.decode(new byte[0], 193));
                strings.loadingText = JsonUtils.getStringOrDefault(gridSource, StringDecoder.decode(new byte[0], 103), StringDecoder.decode(new byte[0], 5));
                strings.emptyText = JsonUtils.getStringOrDefault(gridSource, StringDecoder.decode(new byte[0], 55), NativeStringDecoder.decode(new byte[0], 47));
                strings.errorText = JsonUtils.getStringOrDefault(gridSource, NativeStringDecoder.decode(new byte[0], 40), NativeStringDecoder.decode(new byte[0], 138));
                strings.retryText = JsonUtils.getStringOrDefault(gridSource, StringDecoder.decode(new byte[0], 54), NativeStringDecoder.decode(new byte[0], 139));
                strings.moreText = JsonUtils.getStringOrDefault(gridSource, NativeStringDecoder.decode(new byte[0], 150), StringDecoder.decode(new byte[0], 19));
                strings.doneText = JsonUtils.getStringOrDefault(gridSource, StringDecoder.decode(new byte[0], 91), StringDecoder.decode(new byte[0], 58));
                strings.successText = JsonUtils.getStringOrDefault(gridSource, StringDecoder.decode(new byte[0], 189), NativeStringDecoder.decode(new byte[0], 79));
                strings.failureText = JsonUtils.getStringOrDefault(gridSource, StringDecoder.decode(new byte[0], 152), NativeStringDecoder.decode(new byte[0], 71));
                strings.hintText = JsonUtils.getStringOrDefault(gridSource, NativeStringDecoder.decode(new byte[0], 31), NativeStringDecoder.decode(new byte[0], 19));
            }
            columns.header = strings;

            // The ColumnSet.Metrics block read here is stored as columns.footer; its size
            // fallbacks all lie between 12 and 17.
            JSONObject statsSource = JsonUtils.getJSONObject(colsSource, NativeStringDecoder.decode(new byte[0], 214));
            ColumnSet.Metrics metrics = null;
            if (statsSource != null) {
                metrics = new ColumnSet.Metrics();
                metrics.titleSize = JsonUtils.getInt(statsSource, NativeStringDecoder.decode(new byte[0], 227), 17);
                metrics.subtitleSize = JsonUtils.getInt(statsSource, StringDecoder.decode(new byte[0], 80), 12);
                metrics.labelSize = JsonUtils.getInt(statsSource, NativeStringDecoder.decode(new byte[0], 237), 15);
                metrics.valueSize = JsonUtils.getInt(statsSource, NativeStringDecoder.decode(new byte[0], 87), 15);
                metrics.hintSize = JsonUtils.getInt(statsSource, NativeStringDecoder.decode(new byte[0], 226), 13);
                metrics.captionSize = JsonUtils.getInt(statsSource, StringDecoder.decode(new byte[0], 210), 14);
                metrics.headerSize = JsonUtils.getInt(statsSource, NativeStringDecoder.decode(new byte[0], 39), 17);
                metrics.footerSize = JsonUtils.getInt(statsSource, NativeStringDecoder.decode(new byte[0], 221), 12);
                metrics.noteSize = JsonUtils.getInt(statsSource, StringDecoder.decode(new byte[0], 176), 12);
            }
            columns.footer = metrics;

            // Option mixes ints and a string: column and row counts fall back to 4, style falls
            // back to 0, and label falls back to a decoded string.
            JSONObject controlSource = JsonUtils.getJSONObject(colsSource, NativeStringDecoder.decode(new byte[0], 250));
            ColumnSet.Option option = null;
            if (controlSource != null) {
                option = new ColumnSet.Option();
                option.columnCount = JsonUtils.getInt(controlSource, NativeStringDecoder.decode(new byte[0], 9), 4);
                option.rowCount = JsonUtils.getInt(controlSource, StringDecoder.decode(new byte[0], 168), 4);
                option.style = JsonUtils.getInt(controlSource, NativeStringDecoder.decode(new byte[0], 66), 0);
                option.label = JsonUtils.getStringOrDefault(controlSource, NativeStringDecoder.decode(new byte[0], 26), NativeStringDecoder.decode(new byte[0], 132));
            }
            columns.options = option;
            // These two are read from the columns object itself, with 0 fallbacks, whether or not
            // any nested block exists.
            columns.displayMode = JsonUtils.getInt(colsSource, NativeStringDecoder.decode(new byte[0], 3), 0);
            columns.sortOrder = JsonUtils.getInt(colsSource, StringDecoder.decode(new byte[0], 95), 0);
        }
        config.columns = columns;

        // Playback is filled through setters rather than fields; every setter below runs whenever
        // the section exists, except setChannel.
        JSONObject settingsSource = JsonUtils.getJSONObject(source, StringDecoder.decode(new byte[0], 73));
        PlaybackConfig settings = null;
        if (settingsSource != null) {
            settings = new PlaybackConfig();
            settings.setIndex(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 207), 1));
            settings.setVolume(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 66), 1));
            settings.setDelay(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 246), 1));
            settings.setSpeed(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 188), 1));
            settings.setPitch(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 174), 1));
            settings.setGain(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 69), 1));
            settings.setCount(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 253), 0));
            settings.setMode(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 174), 1));
            settings.setLevel(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 83), 0));
            settings.setRetries(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 213), 0));
            settings.setLoop(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 135), 1));
            settings.setFlags(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 57), 1));
            settings.setPriority(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 48), 0));
            settings.setRepeat(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 199), 0));
            settings.setTimestamp(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 23), 1));
            settings.setFrameCount(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 169), 1));

            // setChannel is called only when the array is present, so without it the channel list
            // is whatever PlaybackConfig holds already, whereas minLength further down is always
            // replaced.
            JSONArray channelArray = JsonUtils.getJSONArray(settingsSource, NativeStringDecoder.decode(new byte[0], 67));
            List<String> channels = new ArrayList<>();
            if (channelArray != null) {
                for (int i = 0; i < channelArray.length(); i++) {
                    // optString converts each entry to text, so numbers and other non-string
                    // entries are kept as their string form.
                    channels.add(channelArray.optString(i));
                }
                settings.setChannel(channels);
            }

            // Duration is read as a long with a 3000 fallback, while the other playback values are
            // ints.
            settings.setDuration(JsonUtils.getLong(settingsSource, NativeStringDecoder.decode(new byte[0], 117), 3000L));
            settings.setScale(JsonUtils.getInt(settingsSource, StringDecoder.decode(new byte[0], 195), 24));
            settings.setTags(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 88), 1));
            settings.setWeight(JsonUtils.getInt(settingsSource, NativeStringDecoder.decode(new byte[0], 255), 1));

            List<String> lengths = new ArrayList<>();
            JSONArray lenArray = JsonUtils.getJSONArray(settingsSource, StringDecoder.decode(new byte[0], 158));
            if (lenArray != null) {
                for (int i = 0; i < lenArray.length(); i++) {
                    lengths.add(lenArray.optString(i));
                }
            }
            // Always called, with an empty list when the array is missing, so this setter never
            // receives null.
            settings.setMinLength(lengths);
        }
        config.playback = settings;

        // In the layout section, the width and height bounds fall back to 800, maxItems falls back
        // to -1, maxDuration to 1440, and ratio to 0.4, read as a double.
        JSONObject spaceSource = JsonUtils.getJSONObject(source, StringDecoder.decode(new byte[0], 245));
        Layout space = null;
        if (spaceSource != null) {
            space = new Layout();
            space.horizontalMargin = JsonUtils.getInt(spaceSource, NativeStringDecoder.decode(new byte[0], 124), 16);
            space.verticalMargin = JsonUtils.getInt(spaceSource, NativeStringDecoder.decode(new byte[0], 226), 5);
            space.itemSpacing = JsonUtils.getInt(spaceSource, NativeStringDecoder.decode(new byte[0], 220), 8);
            space.cornerRadius = JsonUtils.getInt(spaceSource, StringDecoder.decode(new byte[0], 222), 20);
            space.maxItems = JsonUtils.getInt(spaceSource, NativeStringDecoder.decode(new byte[0], 68), -1);
            space.minWidth = JsonUtils.getInt(spaceSource, StringDecoder.decode(new byte[0], 100), 800);
            space.minHeight = JsonUtils.getInt(spaceSource, NativeStringDecoder.decode(new byte[0], 81), 800);
            space.maxWidth = JsonUtils.getInt(spaceSource, NativeStringDecoder.decode(new byte[0], 247), 800);
            space.maxHeight = JsonUtils.getInt(spaceSource, StringDecoder.decode(new byte[0], 175), 800);
            space.maxDuration = JsonUtils.getInt(spaceSource, NativeStringDecoder.decode(new byte[0], 43), 1440);
            space.textSize = JsonUtils.getInt(spaceSource, NativeStringDecoder.decode(new byte[0], 221), 25);
            space.imageSize = JsonUtils.getInt(spaceSource, StringDecoder.decode(new byte[0], 103), 400);
            space.ratio = JsonUtils.getDouble(spaceSource, StringDecoder.decode(new byte[0], 91), 0.4d);

            // Extras gathers every key of this object into a map from String to Object; it is null
            // when the object is absent.
            JSONObject overlaySource = JsonUtils.getJSONObject(spaceSource, NativeStringDecoder.decode(new byte[0], 72));
            Layout.Extras overlay = null;
            if (overlaySource != null) {
                overlay = new Layout.Extras();
                Map<String, Object> customMap = new HashMap<>();

                Iterator<String> keys = null;
                // keys() is guarded by a catch of Throwable that logs through Logger2; if it
                // throws, keys stays null, the loop is skipped and an empty map is still stored.
                try {
                    keys = overlaySource.keys();
                } catch (Throwable t) {
                    Logger2.error(NativeStringDecoder.decode(new byte[0], 218), NativeStringDecoder.decode(new byte[0], 62), t);
                }

                while (keys != null && keys.hasNext()) {
                    String key = keys.next();
                    // Each value is the JsonUtils.getJSONObject result for that key, and HashMap
                    // accepts null values, so every key yields an entry.
                    customMap.put(key, JsonUtils.getJSONObject(overlaySource, key));
                }
                overlay.values = customMap;
            }
            space.extras = overlay;
        }
        config.layout = space;

        // Metrics holds only totals, so a metrics object without its nested block gives a Metrics
        // whose totals is null.
        JSONObject playerSource = JsonUtils.getJSONObject(source, NativeStringDecoder.decode(new byte[0], 181));
        Metrics player = null;
        if (playerSource != null) {
            player = new Metrics();
            JSONObject cellSource = JsonUtils.getJSONObject(playerSource, NativeStringDecoder.decode(new byte[0], 61));
            Metrics.Totals cell = null;
            if (cellSource != null) {
                cell = new Metrics.Totals();
                // An empty totals object yields high 70, medium 70 and low 50.
                cell.high = JsonUtils.getInt(cellSource, NativeStringDecoder.decode(new byte[0], 113), 70);
                cell.medium = JsonUtils.getInt(cellSource, StringDecoder.decode(new byte[0], 128), 70);
                cell.low = JsonUtils.getInt(cellSource, StringDecoder.decode(new byte[0], 183), 50);
            }
            player.totals = cell;
        }
        config.metrics = player;

        // Any section missing from the payload is null in the returned context, but the context
        // itself is always a new, non-null object.
        return config;
    }
}
