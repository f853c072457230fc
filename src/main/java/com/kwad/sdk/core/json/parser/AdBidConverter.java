/*
 * Maps an AdBid model to and from a JSONObject. parseJson and toJson cast the generic JsonModel
 * and hand off to the static reader and writer. The reader fills five fields using org.json opt
 * defaults. The writer adds only fields that differ from those defaults, into the caller's object
 * or a new one. Each key string comes from a decode call made where it is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdBidConverter implements JsonConverter {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if a different JsonModel subtype is passed in.
        readAdBid((AdBid) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        // When the passed object is non-null, that same object is filled and returned, so one
        // JSONObject can collect several models.
        return writeAdBid((AdBid) jsonModelSuper, jsonObject);
    }
    
    private static void readAdBid(AdBid adBid, JSONObject jsonObject) {
        // A null source leaves every field of the model unchanged rather than resetting it.
        if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value cannot be read as a number.
        adBid.creativeId = jsonObject.optLong(Base64XorKt.decode(new byte[]{}, 155));
        adBid.ecpm = jsonObject.optLong(Base64XorKt.decode(new byte[]{}, 200));
        adBid.bidEcpm = jsonObject.optInt(NativeStringDecoder.decode(new byte[]{}, 70));
        adBid.winNoticeUrl = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 90));
        // optString turns a JSON null into the text "null", so this maps it, and an actual "null"
        // string, back to "".
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = jsonObject.optString(NativeStringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }
    
    private static JSONObject writeAdBid(AdBid adBid, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero, the optLong default, is left out, since a missing key reads back as 0 anyway.
        if (adBid.creativeId != 0L) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 17), adBid.creativeId);
        }
        if (adBid.ecpm != 0L) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 10), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 110), adBid.bidEcpm);
        }
        String winNoticeUrl = adBid.winNoticeUrl;
        // Null and empty strings are skipped, so a model read from a missing or null key writes
        // nothing for that field.
        if (winNoticeUrl != null && !winNoticeUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 13), adBid.winNoticeUrl);
        }
        String materialId = adBid.materialId;
        if (materialId != null && !materialId.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 189), adBid.materialId);
        }
        return jsonObject;
    }
}
