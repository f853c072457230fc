/*
 * Reads and writes RewardCard.Info: one integer style and nine text fields such as title,
 * description, button text, hint, image addresses, tag, link and label. parseJson and toJson cast
 * the generic model to RewardCard.Info and call the private helpers, and each key is produced by a
 * decoder call at run time. Reading and writing follow one pattern per field: strings are read
 * with optString and normalised, then written only when not null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.RewardCard;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardCardInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((RewardCard.Info) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((RewardCard.Info) jsonModel, json);
    }

    // A JSON null read as the text "null" is stored as an empty string.
    private static void readFields(RewardCard.Info info, JSONObject json) {
        // With a null json nothing is assigned, so every field keeps its previous value, including
        // null strings.
        if (json == null) {
            return;
        }
        // style falls back to 0 when its key is missing or holds something optInt cannot read as a
        // number.
        info.style = json.optInt(Base64XorKt.decodeText(new byte[]{}, 187));
        // optString returns "" for a missing key, so each string field ends this method non-null.
        info.title = json.optString(Base64XorKt.decodeText(new byte[]{}, 134));
        // Example: a key whose value is JSON null is read by optString as "null" and then reset to
        // "" here; the same check follows every string field below.
        if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
        }
        info.description = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(info.description)) {
            info.description = "";
        }
        info.buttonText = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(info.buttonText)) {
            info.buttonText = "";
        }
        info.hint = json.optString(Base64XorKt.decodeText(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(info.hint)) {
            info.hint = "";
        }
        info.iconUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(info.iconUrl)) {
            info.iconUrl = "";
        }
        info.imageUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(info.imageUrl)) {
            info.imageUrl = "";
        }
        info.tag = json.optString(Base64XorKt.decodeText(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(info.tag)) {
            info.tag = "";
        }
        info.link = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(info.link)) {
            info.link = "";
        }
        info.label = json.optString(Base64XorKt.decodeText(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(info.label)) {
            info.label = "";
        }
    }

    // Only non-default values are written.
    private static JSONObject writeFields(RewardCard.Info info, JSONObject json) {
        // Given a target object, fields are added to it and the same instance is returned; only a
        // null target gets a new one.
        if (json == null) {
            json = new JSONObject();
        }
        // A style of 0 is left out, matching the 0 that reading a missing key produces.
        if (info.style != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 110), info.style);
        }
        // A null or "" string is omitted; it reads back as "", so a null field turns into "" after
        // writing and reading again.
        if (info.title != null && !info.title.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 126), info.title);
        }
        if (info.description != null && !info.description.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 18), info.description);
        }
        if (info.buttonText != null && !info.buttonText.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 47), info.buttonText);
        }
        if (info.hint != null && !info.hint.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 76), info.hint);
        }
        if (info.iconUrl != null && !info.iconUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 198), info.iconUrl);
        }
        if (info.imageUrl != null && !info.imageUrl.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 133), info.imageUrl);
        }
        if (info.tag != null && !info.tag.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 171), info.tag);
        }
        // Every text field uses the same null-or-empty test, so an info whose strings are all
        // empty and whose style is 0 writes nothing.
        if (info.link != null && !info.link.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 3), info.link);
        }
        if (info.label != null && !info.label.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 128), info.label);
        }
        return json;
    }
}
