/*
 * Maps a MaterialFeature to and from JSON, covering fourteen fields of int, long and string type.
 * parseJson and toJson cast the model and call readFields or writeFields, which handle each field
 * in the same order, with keys coming from decoder calls. On read, missing numbers become 0, and
 * missing strings or strings whose text is null become empty. On write, zero numbers and null or
 * empty strings are skipped, so defaults round-trip as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class MaterialFeatureJsonParser implements JsonConverter {
    private static void readFields(MaterialFeature obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // featureType and the other int and long fields default to 0 when the key is missing or
        // the value is not numeric.
        obj.featureType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 19));
        obj.materialUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(obj.materialUrl)) {
            obj.materialUrl = "";
        }
        // photoId is read with optLong, so ids beyond the int range keep their full value.
        obj.photoId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 195));
        obj.coverUrl = json.optString(Base64XorKt.decodeText(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(obj.coverUrl)) {
            obj.coverUrl = "";
        }
        // videoDuration is read as an int. A fractional JSON number is cut to its integer part by
        // optInt.
        obj.videoDuration = json.optInt(Base64XorKt.decodeText(new byte[]{}, 168));
        obj.firstFrame = json.optString(NativeStringDecoder.decodeString(new byte[]{},
                217));
        if (JSONObject.NULL.toString().equals(obj.firstFrame)) {
            obj.firstFrame = "";
        }
        // Like the other strings, blurBackgroundUrl turns a value whose text is null into an empty
        // string.
        obj.blurBackgroundUrl = json.optString(Base64XorKt.decodeText(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(obj.blurBackgroundUrl)) {
            obj.blurBackgroundUrl = "";
        }
        obj.webpCoverUrl = json.optString(Base64XorKt.decodeText(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(obj.webpCoverUrl)) {
            obj.webpCoverUrl = "";
        }
        // Width and height are read separately. If one key is missing, that dimension is 0 while
        // the other keeps its value.
        obj.videoWidth = json.optInt(NativeStringDecoder.decodeString(new byte[]{},
                161));
        obj.videoHeight = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 36));
        // likeCount and commentCount are longs and default to 0, so an absent count and a real
        // count of zero cannot be told apart after reading.
        obj.likeCount = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 156));
        obj.commentCount = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 1));
        // source is an int defaulting to 0, and writeFields skips 0 as well.
        obj.source = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 49));
        obj.ruleId = json.optString(Base64XorKt.decodeText(new byte[]{}, 1));
        if (JSONObject.NULL.toString().equals(obj.ruleId)) {
            obj.ruleId = "";
        }
    }

    private static JSONObject writeFields(MaterialFeature obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each number is written only when non-zero. For example, featureType 0 with photoId 42
        // writes the photoId key only.
        if (obj.featureType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 209), obj.featureType);
        }
        // Strings are written only when non-null and non-empty. This is the reverse of readFields,
        // which maps missing or null-text values to empty.
        if (obj.materialUrl != null && !obj.materialUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 182),
                    obj.materialUrl);
        }
        if (obj.photoId != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 213), obj.photoId);
        }
        if (obj.coverUrl != null && !obj.coverUrl.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},
                    159), obj.coverUrl);
        }
        if (obj.videoDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 37), obj.videoDuration);
        }
        if (obj.firstFrame != null && !obj.firstFrame.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},
                    103), obj.firstFrame);
        }
        if (obj.blurBackgroundUrl != null && !obj.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},
                    250), obj.blurBackgroundUrl);
        }
        if (obj.webpCoverUrl != null && !obj.webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 145), obj.webpCoverUrl);
        }
        // A video width of 0 writes no key, so a material with no size gives no dimension keys.
        if (obj.videoWidth != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 55), obj.videoWidth);
        }
        if (obj.videoHeight != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},
                    151), obj.videoHeight);
        }
        // likeCount and commentCount are written only when non-zero, so a zero count is omitted
        // rather than stored.
        if (obj.likeCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 48), obj.likeCount);
        }
        if (obj.commentCount != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},
                    21), obj.commentCount);
        }
        // A source of 0 is dropped, so 0 cannot be told apart from absent after a round trip.
        if (obj.source != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 74), obj.source);
        }
        if (obj.ruleId != null && !obj.ruleId.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},
                    48), obj.ruleId);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((MaterialFeature) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((MaterialFeature) jsonModel, json);
    }
}
