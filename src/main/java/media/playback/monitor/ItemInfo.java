/*
 * Parses one JSON item from a result list, returning at once on null.
 */
package media.playback.monitor;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class ItemInfo {

    public ItemInfo() {
    }

    public void parse(JSONObject item) throws Throwable {

        if (item == null) return;

        // The org.json opt accessors return a default (0 or an empty string) instead of throwing
        // when a key is missing or of another type, so an item without some fields still parses.
        item.optInt(Base64XorKt.decodeText(new byte[]{}, 0x68));
        item.optLong(NativeStringDecoder.decodeString(new byte[]{}, 0x46));
        item.optLong(Base64XorKt.decodeText(new byte[]{}, 0xdc));
        item.optLong(NativeStringDecoder.decodeString(new byte[]{}, 0xbb));
        item.optString(NativeStringDecoder.decodeString(new byte[]{}, 0x44));
        item.optString(NativeStringDecoder.decodeString(new byte[]{}, 0x59));
    }
}
