/*
 * Converts an AdLabelImpl to and from a JSONObject. The two public interface methods cast the
 * generic model and hand it to private static helpers. parseJson fills two ints, five strings and
 * a long from the source. toJson writes back only the fields whose value differs from what a
 * missing key would parse to, which is 0 or an empty string. Non-zero numbers and non-empty
 * strings therefore come back unchanged after a toJson then parseJson round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdLabelAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type, so callers must pass an
        // AdLabelImpl.
        parseJson((AdLabelImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdLabelImpl) jsonModel, jSONObject);
    }

    private static void parseJson(AdLabelImpl adLabelImpl, JSONObject jSONObject) {
        // A null source leaves every field as it was. Otherwise every field is overwritten, and an
        // absent key yields 0, 0L or "" from the opt getters rather than keeping the old value.
        if (jSONObject != null) {
            AdLabelImpl impl = adLabelImpl;
            JSONObject json = jSONObject;
            impl.thirdAge = json.optInt(Base64XorKt.decodeText(new byte[0], 23));
            impl.thirdGender = json.optInt(Base64XorKt.decodeText(new byte[0], 147));
            impl.thirdInterest = json.optString(Base64XorKt.decodeText(new byte[0], 115));
            // optString yields the text "null" for a JSON null; keep an empty string instead
            if (JSONObject.NULL.toString().equals(impl.thirdInterest)) {
                impl.thirdInterest = "";
            }
            impl.prevTitle = json.optString(NativeStringDecoder.decodeString(new byte[0], 156));
            if (JSONObject.NULL.toString().equals(impl.prevTitle)) {
                impl.prevTitle = "";
            }
            impl.postTitle = json.optString(Base64XorKt.decodeText(new byte[0], 115));
            if (JSONObject.NULL.toString().equals(impl.postTitle)) {
                impl.postTitle = "";
            }
            impl.historyTitle = json.optString(NativeStringDecoder.decodeString(new byte[0], 186));
            if (JSONObject.NULL.toString().equals(impl.historyTitle)) {
                impl.historyTitle = "";
            }
            impl.channel = json.optString(NativeStringDecoder.decodeString(new byte[0], 76));
            if (JSONObject.NULL.toString().equals(impl.channel)) {
                impl.channel = "";
            }
            // Android's org.json coerces here: a numeric string or a fractional number is
            // accepted, so 12.9 becomes 12, and the same holds for the optInt calls above.
            impl.cpmBidFloor = json.optLong(Base64XorKt.decodeText(new byte[0], 106));
        }
    }

    private static JSONObject toJson(AdLabelImpl adLabelImpl, JSONObject jSONObject) {
        // A null target gets a fresh object. Otherwise fields are added to the caller's object,
        // and that same instance is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JSONObject result = jSONObject;
        // Zero is skipped because parseJson reads a missing key as 0 anyway, so nothing is lost on
        // the way back.
        if (adLabelImpl.thirdAge != 0) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 69), adLabelImpl.thirdAge);
        }
        if (adLabelImpl.thirdGender != 0) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 21), adLabelImpl.thirdGender);
        }
        // Null and empty strings are both omitted. After a reparse either one comes back as "", so
        // a null field does not survive a round trip as null.
        if (!(adLabelImpl.thirdInterest == null || adLabelImpl.thirdInterest.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 149), adLabelImpl.thirdInterest);
        }
        if (!(adLabelImpl.prevTitle == null || adLabelImpl.prevTitle.equals(""))) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 194), adLabelImpl.prevTitle);
        }
        if (!(adLabelImpl.postTitle == null || adLabelImpl.postTitle.equals(""))) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 171), adLabelImpl.postTitle);
        }
        if (!(adLabelImpl.historyTitle == null || adLabelImpl.historyTitle.equals(""))) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 189), adLabelImpl.historyTitle);
        }
        if (!(adLabelImpl.channel == null || adLabelImpl.channel.equals(""))) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 68), adLabelImpl.channel);
        }
        if (adLabelImpl.cpmBidFloor != 0) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 19), adLabelImpl.cpmBidFloor);
        }
        return result;
    }
}
