/*
 * Maps the two button titles of a live-reservation play-end model to and from JSON. Reading
 * supplies a decoded default string for each title when its key is absent. Writing always puts
 * both titles, with no zero or empty check, unlike most of the other converters.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class LiveReservationEndParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readEndInfo(
                (AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel,
                json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writeEndInfo(
                (AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel,
                json);
    }

    private static void readEndInfo(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo
            liveReservationPlayEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The second argument to optString is the fallback returned when the key is missing, so
        // the title becomes that decoded default string rather than an empty one.
        liveReservationPlayEndInfo.detailBtnTitle = json.optString(
                NativeStringDecoder.decode(new byte[]{}, 118),
                new String(Base64XorKt.decode(new byte[]{}, 65)));
        liveReservationPlayEndInfo.reservationBtnTitle = json.optString(
                NativeStringDecoder.decode(new byte[]{}, 129),
                new String(NativeStringDecoder.decode(new byte[]{}, 97)));
    }

    private static JSONObject writeEndInfo(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo
            liveReservationPlayEndInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both titles are put unconditionally, so an empty title is still written; what happens
        // with a null title depends on putValue.
        putValue(json, NativeStringDecoder.decode(new byte[]{}, 69),
                liveReservationPlayEndInfo.detailBtnTitle);
        putValue(json, Base64XorKt.decode(new byte[]{}, 190),
                liveReservationPlayEndInfo.reservationBtnTitle);
        return json;
    }
}
