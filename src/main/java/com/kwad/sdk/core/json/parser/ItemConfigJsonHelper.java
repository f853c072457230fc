/*
 * Turns the key and value strings of a NetworkConfigItem.Entry into a JSONObject and back for the
 * JsonConverter interface; both public methods cast the JsonModel to NetworkConfigItem.Entry.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.NetworkConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ItemConfigJsonHelper implements JsonConverter {
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        fromJson((NetworkConfigItem.Entry)model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((NetworkConfigItem.Entry)model, json);
    }

    private static void fromJson(NetworkConfigItem.Entry entry, JSONObject json) {
        if (json == null) {
            return;
        }
        
        entry.key = json.optString(NativeStringDecoder.decode(new byte[] {}, 115));
        // optString gives the text null for a JSON null, which is turned here into the empty
        // string, and gives the empty string for a missing key.
        if (JSONObject.NULL.toString().equals(entry.key)) {
            entry.key = "";
        }
        entry.value = json.optString(Base64XorKt.decode(new byte[] {}, 2));
        if (JSONObject.NULL.toString().equals(entry.value)) {
            entry.value = "";
        }
    }

    private static JSONObject toJson(NetworkConfigItem.Entry entry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // Null and empty strings are not written, so an entry with an empty value round-trips to a
        // JSON object holding only the key.
        if (entry.key != null && !entry.key.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[] {}, 27), entry.key);
        }
        
        if (entry.value != null && !entry.value.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[] {}, 200), entry.value);
        }
        
        return json;
    }
}
