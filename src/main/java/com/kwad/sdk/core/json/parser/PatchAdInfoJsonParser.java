/*
 * Copies the fields of a PatchAdInfo model to and from an org.json object, acting as the
 * JsonConverter for that model. The two public methods cast the generic JsonModel and pass it to
 * private static helpers, which read or write each field under a key returned by a decoder call at
 * that spot. On read, missing or null text becomes an empty string and missing numbers become
 * zero. On write, empty text and zero numbers are left out, so those values survive a round trip
 * only as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class PatchAdInfoJsonParser implements com.kwad.sdk.core.JsonConverter {
    /**
     * The cast to PatchAdInfo means any other JsonModel throws ClassCastException before a single
     * field is touched.
     */
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel object, JSONObject json) {
        parseFromJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo) object, json);
    }

    /**
     * Same cast rule as parseJson; a null json is handled by the helper, which then creates a new
     * object.
     */
    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel object, JSONObject json) {
        return toJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo) object, json);
    }

    /**
     * Each field is overwritten in place, so a field whose key is absent is still reset to its
     * default: an empty string, 0, or the boolean fallback. A null json returns at once and leaves
     * the object as it was.
     */
    private static void parseFromJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        object.weakStyleIcon = json.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 68));
        // optString turns a JSON null into the text null, and comparing it with
        // JSONObject.NULL.toString() maps that back to an empty string. A real string value of
        // null is emptied the same way.
        if (JSONObject.NULL.toString().equals(object.weakStyleIcon)) {
            object.weakStyleIcon = "";
        }

        object.weakStyleTitle = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 193));
        if (JSONObject.NULL.toString().equals(object.weakStyleTitle)) {
            object.weakStyleTitle = "";
        }

        object.weakStyleDownloadingTitle = json.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(object.weakStyleDownloadingTitle)) {
            object.weakStyleDownloadingTitle = "";
        }

        object.weakStyleAdMark = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(object.weakStyleAdMark)) {
            object.weakStyleAdMark = "";
        }

        // optLong yields 0 when the key is missing or its value can't be read as a number, and
        // toJson treats 0 as unset.
        object.weakStyleAppearTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 240));
        // The fallback for a missing close flag comes from Boolean's String constructor, which
        // gives true only for the text true in any letter case and false for anything else.
        object.weakStyleEnableClose = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 253), new Boolean(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 22)).booleanValue());
        // optInt likewise defaults to 0, which toJson skips when writing.
        object.typePortrait = json.optInt(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 40));
        object.strongStyleCardUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 226));
        if (JSONObject.NULL.toString().equals(object.strongStyleCardUrl)) {
            object.strongStyleCardUrl = "";
        }

        object.strongStyleAppearTime = json.optLong(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 95));
        object.strongStyleTitle = json.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(object.strongStyleTitle)) {
            object.strongStyleTitle = "";
        }

        object.strongStyleSubTitle = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(object.strongStyleSubTitle)) {
            object.strongStyleSubTitle = "";
        }

        object.strongStyleAdMark = json.optString(app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(object.strongStyleAdMark)) {
            object.strongStyleAdMark = "";
        }

        // Same fallback scheme as the weak-style close flag, with its own decoded default.
        object.strongStyleEnableClose = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 210), new Boolean(NativeStringDecoder.decodeString(new byte[]{}, 66)).booleanValue());
        object.weakStyleShowTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 63));
        object.strongStyleShowTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 128));
    }

    /**
     * Writes into the passed object, or into a new one when it is null, and returns that same
     * object.
     */
    private static JSONObject toJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Text is written only when it is non-null and non-empty. An empty weakStyleIcon therefore
        // leaves any existing entry in a passed-in json untouched rather than clearing it.
        if (object.weakStyleIcon != null && !object.weakStyleIcon.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 173),
                    object.weakStyleIcon);
        }

        if (object.weakStyleTitle != null && !object.weakStyleTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 138),
                    object.weakStyleTitle);
        }

        if (object.weakStyleDownloadingTitle != null && !object.weakStyleDownloadingTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 147),
                    object.weakStyleDownloadingTitle);
        }

        if (object.weakStyleAdMark != null && !object.weakStyleAdMark.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 33),
                    object.weakStyleAdMark);
        }

        // Zero means unset. A weakStyleAppearTime of 0 is omitted, and parsing that output gives 0
        // back through optLong's default, so the value still round-trips. A value of 5 is written
        // and read back as 5.
        if (object.weakStyleAppearTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 44),
                    object.weakStyleAppearTime);
        }

        // Written every time, so false is stored explicitly instead of being left to the
        // parse-time default, which may be true.
        com.kwad.sdk.utils.JsonUtils.putValue(json,
                app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 228),
                object.weakStyleEnableClose);

        // Zero is skipped here for the same round-trip reason as the longs: a missing key reads
        // back as 0 through optInt.
        if (object.typePortrait != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 72),
                    object.typePortrait);
        }

        if (object.strongStyleCardUrl != null && !object.strongStyleCardUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 235),
                    object.strongStyleCardUrl);
        }

        if (object.strongStyleAppearTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 195),
                    object.strongStyleAppearTime);
        }

        if (object.strongStyleTitle != null && !object.strongStyleTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 250),
                    object.strongStyleTitle);
        }

        if (object.strongStyleSubTitle != null && !object.strongStyleSubTitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 89),
                    object.strongStyleSubTitle);
        }

        if (object.strongStyleAdMark != null && !object.strongStyleAdMark.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 88),
                    object.strongStyleAdMark);
        }

        // Written unconditionally, like the weak-style close flag above.
        com.kwad.sdk.utils.JsonUtils.putValue(json,
                NativeStringDecoder.decodeString(new byte[]{}, 72),
                object.strongStyleEnableClose);

        // The show times follow the same rule as the appear times: 0 is omitted, and any other
        // value is written.
        if (object.weakStyleShowTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 228),
                    object.weakStyleShowTime);
        }

        if (object.strongStyleShowTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json,
                    app.util.crypto.Base64XorKt.decodeText(new byte[]{}, 61),
                    object.strongStyleShowTime);
        }

        return json;
    }
}
