/*
 * Reads and writes an EventPayload as JSON. Parsing fills its event type and a list of
 * ItemListEntry objects, each parsed from one array element. Serializing writes both back into a
 * given or new JSONObject. Both interface methods cast the model to EventPayload and delegate to
 * static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.model.EventPayload;
import com.kwad.sdk.report.model.ItemListEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemListJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((EventPayload) model, jsonObject);
    }


    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonFields((EventPayload) model, jsonObject);
    }

    private static void parseFields(EventPayload eventEntity, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        eventEntity.eventType = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 75));
        // The list is replaced before the array is read, so a missing array yields an empty list,
        // not null, and old entries are dropped.
        eventEntity.entries = new ArrayList<>();
        JSONArray entryArray = jsonObject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 13));
        if (entryArray != null) {
            for (int i = 0; i < entryArray.length(); i++) {
                ItemListEntry itemListEntry = new ItemListEntry();
                // A non-object element gives null here, yet an entry is still added, so the list
                // and array lengths match.
                itemListEntry.parseJson(entryArray.optJSONObject(i));
                eventEntity.entries.add(itemListEntry);
            }
        }
    }

    private static JSONObject toJsonFields(EventPayload eventEntity, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero type is skipped, and optInt reads the missing key back as 0.
        if (eventEntity.eventType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 112), eventEntity.eventType);
        }
        JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 78), eventEntity.entries);
        return jsonObject;
    }
}
