/*
 * Moves the eight fields of AdStyleInfo.PlayDetailInfo.DetailWebCardInfo between the model and a
 * JSONObject. a() reads every field, turning missing numbers into 0 and missing or JSON-null
 * strings into an empty string. b() does the reverse but skips any field still at that default.
 * The public methods cast the b_2 model and hand off to the typed private helpers, so a different
 * model type raises ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class cz implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jsonObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) model, jsonObject);
    }

    /**
     * Reading happens in place; a null json returns before any field is touched.
     */
    private static void a(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.style = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 231));
        info.maxTimeOut = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 73));
        // typeLandscape and typePortrait are read as longs, so optLong truncates a fractional JSON
        // number.
        info.typeLandscape = json.optLong(Base64XorKt.decodeText(new byte[]{}, 214));
        info.typePortrait = json.optLong(Base64XorKt.decodeText(new byte[]{}, 225));
        info.cardUrl = json.optString(Base64XorKt.decodeText(new byte[]{}, 78));
        // A JSON null comes back as the text "null"; keep it as an empty string
        if (JSONObject.NULL.toString().equals(info.cardUrl)) {
            info.cardUrl = "";
        }
        // cardData is stored as plain text; a nested object under this key comes back as its JSON
        // string form.
        info.cardData = json.optString(Base64XorKt.decodeText(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(info.cardData)) {
            info.cardData = "";
        }
        info.cardShowTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 133));
        info.cardType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 127));
    }

    /**
     * Only non-zero numbers and non-empty strings are written, so a card with cardType 0 and
     * cardUrl "" adds neither key. The caller's jsonObject, or a new one when it is null, is
     * returned.
     */
    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.style != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 68), info.style);
        }
        if (info.maxTimeOut != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 104), info.maxTimeOut);
        }
        if (info.typeLandscape != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 215), info.typeLandscape);
        }
        if (info.typePortrait != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 76), info.typePortrait);
        }
        if (!(info.cardUrl == null || info.cardUrl.equals(""))) {
            com.kwad.sdk.utils.t.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 190), info.cardUrl);
        }
        if (!(info.cardData == null || info.cardData.equals(""))) {
            com.kwad.sdk.utils.t.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 120), info.cardData);
        }
        if (info.cardShowTime != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 193), info.cardShowTime);
        }
        if (info.cardType != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 180), info.cardType);
        }
        return jsonObject;
    }
}
