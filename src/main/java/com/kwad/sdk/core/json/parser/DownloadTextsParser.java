/*
 * Reads and writes the three text fields of a DownloadTexts (action description, install label,
 * open label) against a JSONObject. parseJson and toJson cast the generic model and hand off to
 * private helpers. Reading turns missing or null keys into empty strings and writing omits empty
 * ones, so an empty field survives a round trip as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class DownloadTextsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((DownloadTexts)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((DownloadTexts)jsonModel, jsonObject);
    }

    private static void fillFromJson(DownloadTexts downloadTexts, JSONObject jsonObject) {
        // With a null source the model keeps its current texts rather than being reset.
        if (jsonObject == null) {
            return;
        }
        downloadTexts.adActionDescription = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 71));
        // Turns the "null" text that optString returns for a JSON null into "".
        if (JSONObject.NULL.toString().equals(downloadTexts.adActionDescription)) {
            downloadTexts.adActionDescription = "";
        }
        downloadTexts.installAppLabel = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 131));
        if (JSONObject.NULL.toString().equals(downloadTexts.installAppLabel)) {
            downloadTexts.installAppLabel = "";
        }
        downloadTexts.openAppLabel = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 106));
        if (JSONObject.NULL.toString().equals(downloadTexts.openAppLabel)) {
            downloadTexts.openAppLabel = "";
        }
    }

    private static JSONObject fillJson(DownloadTexts downloadTexts, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String adActionDescription = downloadTexts.adActionDescription;
        // A null or empty label writes nothing, so the output stays an empty object if all three
        // are blank. Each key here comes from a separate decode call from the one used when
        // reading.
        if (adActionDescription != null && !adActionDescription.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 6), downloadTexts.adActionDescription);
        }
        String installAppLabel = downloadTexts.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 115), downloadTexts.installAppLabel);
        }
        String openAppLabel = downloadTexts.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 58), downloadTexts.openAppLabel);
        }
        return jsonObject;
    }
}
