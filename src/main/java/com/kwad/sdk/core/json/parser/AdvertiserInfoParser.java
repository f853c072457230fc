/*
 * Maps the fields of an advertiser record between AdInfo.AdvertiserInfo and a JSONObject.
 * parseJson reads one key per field with optLong, optInt, optBoolean or optString. A field whose
 * key is absent keeps that method's default, and any string that comes back as the text null
 * becomes an empty string. toJson runs the other way and writes only non-default fields (nonzero
 * numbers, true booleans, non-null non-empty strings) into the given object or a new one. Each key
 * is produced at the call by Base64XorKt.decodeText or NativeStringDecoder.decodeString.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdvertiserInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdInfo.AdvertiserInfo advertiserInfo = (AdInfo.AdvertiserInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or not numeric, and toJson treats 0 as unset
        // and omits it.
        advertiserInfo.userId = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 133));
        advertiserInfo.userName = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 153));
        // optString renders a JSON null as the text null and gives an empty string for a missing
        // key. This check maps the first case onto the second, so a JSON null, or a literal string
        // null, both end up as an empty userName.
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // optBoolean gives false for a missing key or for a value it cannot read as a boolean.
        advertiserInfo.followed = jsonObject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 153));
        // A missing or non-numeric count becomes 0, the same value toJson skips on output.
        advertiserInfo.fansCount = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 213));
        advertiserInfo.brief = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdInfo.AdvertiserInfo advertiserInfo = (AdInfo.AdvertiserInfo) jsonModel;
        // With a non-null jsonObject the fields are added to that caller's object, which is then
        // returned, so several models can be written into one object.
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 51), advertiserInfo.userId);
        }
        // Strings are written only when non-null and non-empty, so the empty strings that
        // parseJson puts in place of null are dropped again on output.
        if (advertiserInfo.userName != null && !advertiserInfo.userName.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 13), advertiserInfo.userName);
        }
        if (advertiserInfo.rawUserName != null && !advertiserInfo.rawUserName.equals("")) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 177), advertiserInfo.rawUserName);
        }
        if (advertiserInfo.userGender != null && !advertiserInfo.userGender.equals("")) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 42), advertiserInfo.userGender);
        }
        if (advertiserInfo.portraitUrl != null && !advertiserInfo.portraitUrl.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 121), advertiserInfo.portraitUrl);
        }
        if (advertiserInfo.adAuthorText != null && !advertiserInfo.adAuthorText.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 240), advertiserInfo.adAuthorText);
        }
        if (advertiserInfo.authorIconGuide != null && !advertiserInfo.authorIconGuide.equals("")) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 228), advertiserInfo.authorIconGuide);
        }
        // Only true is written, because false is what optBoolean returns for an absent key, so
        // leaving it out reads back the same.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 81), advertiserInfo.followed);
        }
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 162), advertiserInfo.fansCount);
        }
        if (advertiserInfo.brief != null && !advertiserInfo.brief.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 98), advertiserInfo.brief);
        }
        return result;
    }
}
