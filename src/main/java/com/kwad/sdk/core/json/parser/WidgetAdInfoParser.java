/*
 * Converts the widget ad info nested in AdStyleInfo.PlayDetailInfo to and from a JSONObject. Both
 * interface methods cast the generic model and delegate to private static helpers, so passing
 * another model type throws a ClassCastException. Reading fills an icon, five label strings and an
 * integer type, and each label falls back to a decoded default text when its key is missing.
 * Writing always emits the five labels but emits the icon only when it is non-empty and the type
 * only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jsonObject) {
        // A null source leaves every field unchanged, including any labels set earlier.
        if (jsonObject == null) {
            return;
        }
        // A JSON null comes back from optString as the text "null", which the next check turns
        // into "".
        widgetAdInfo.widgetAdIcon = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // The two-argument optString uses the fallback only when the key is absent, so a stored ""
        // stays "" rather than becoming the default label.
        widgetAdInfo.downloadStartLabel = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 24), new String(Base64XorKt.decodeText(new byte[]{}, 207)));
        widgetAdInfo.downloadOngoingLabel = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 2), new String(Base64XorKt.decodeText(new byte[]{}, 146)));
        widgetAdInfo.downloadResumeLabel = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 163), new String(NativeStringDecoder.decodeString(new byte[]{}, 126)));
        widgetAdInfo.installAppLabel = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 29), new String(NativeStringDecoder.decodeString(new byte[]{}, 99)));
        widgetAdInfo.openAppLabel = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 21), new String(NativeStringDecoder.decodeString(new byte[]{}, 8)));
        // The type becomes 0 when missing or not numeric, the value writeFields omits.
        widgetAdInfo.type = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 248));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jsonObject) {
        // With no target object a fresh one is created and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String widgetAdIcon = widgetAdInfo.widgetAdIcon;
        if (widgetAdIcon != null && !widgetAdIcon.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 37), widgetAdInfo.widgetAdIcon);
        }
        // The labels are written whether or not they are empty. A label saved as "" is read back
        // as "" rather than as its default, because the key is present.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 212), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 23), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 155), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 6), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 21), widgetAdInfo.openAppLabel);
        // A type of 0 is not written, and parsing the output then reads it back as 0 through
        // optInt's default.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 57), widgetAdInfo.type);
        }
        // The caller's object is returned when one was given, with these entries added to it.
        return jsonObject;
    }
}
