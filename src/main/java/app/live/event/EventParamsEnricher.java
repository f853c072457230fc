/*
 * Adds a channel and a position index to an event's JSON in place. It also writes a string
 * formatted from both values and copies one existing field under another key. Enrichment is
 * skipped unless the channel is non-empty and the index is zero or more, and the same object is
 * returned either way.
 */
package app.live.event;

import android.text.TextUtils;

import app.analytics.processor.EventItem;
import app.cache.util.JsonUtils;
import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

import java.util.Locale;

import org.json.JSONObject;

public class EventParamsEnricher implements EventItem {
    public final String channel;
    public int index;

    public EventParamsEnricher(String channel, int index) {
        // The -1 is overwritten on the next lines, so the final index is whatever the caller
        // passes. A negative argument disables enrichment.
        this.index = -1;
        this.channel = channel;
        this.index = index;
    }

    @Override
    public JSONObject enrich(JSONObject json) {
        if (json == null) {
            return json;
        }
        if (!TextUtils.isEmpty(this.channel) && this.index >= 0) {
            String id = JsonUtils.getString(json, NativeStringDecoder.decodeString(new byte[]{}, 190));
            // These two reads discard their results and have no effect on the output.
            JsonUtils.getIntOrZero(json, Base64XorKt.decodeText(new byte[]{}, 59));
            JsonUtils.getString(json, Base64XorKt.decodeText(new byte[]{}, 116));
            // The format receives the index first and then the channel.
            String format = String.format(Locale.getDefault(), NativeStringDecoder.decodeString(new byte[]{}, 214), Integer.valueOf(this.index), this.channel);
            JsonUtils.putObject(json, NativeStringDecoder.decodeString(new byte[]{}, 118), this.channel);
            JsonUtils.putInt(json, NativeStringDecoder.decodeString(new byte[]{}, 197), this.index);
            JsonUtils.putObject(json, Base64XorKt.decodeText(new byte[]{}, 122), format);
            // id was read before any put, so the value copied is the one the JSON held on entry.
            JsonUtils.putObject(json, NativeStringDecoder.decodeString(new byte[]{}, 115), id);
        }
        return json;
    }
}
