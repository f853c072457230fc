/*
 * Converts a corner model between its four double fields and a JSONObject, acting as the
 * JsonConverter for that type. fromJson and toJson cast the JsonModel and hand it to a private
 * static reader or writer. The reader fills the fields from the JSON. The writer adds entries to
 * the object it is given, or to a new one when none is passed, and leaves zero-valued corners out.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CornerPositionParser implements JsonConverter {
    /**
     * The cast throws ClassCastException if jsonModel is any other model type.
     */
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readCorners(
                (WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel,
                json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writeCorners(
                (WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel,
                json);
    }

    private static void readCorners(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel corners,
            JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble yields NaN when the key is missing or its value is not numeric, so a corner
        // absent from the input reads as NaN rather than zero.
        corners.topLeft = json.optDouble(Base64XorKt.decode(new byte[]{}, 38));
        corners.topRight = json.optDouble(NativeStringDecoder.decode(new byte[]{}, 182));
        corners.bottomRight = json.optDouble(NativeStringDecoder.decode(new byte[]{}, 185));
        corners.bottomLeft = json.optDouble(NativeStringDecoder.decode(new byte[]{}, 72));
    }

    private static JSONObject writeCorners(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel corners,
            JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // NaN is not equal to zero, so a corner read as NaN passes this check and reaches
        // putValue; only an exact 0.0 is skipped.
        if (corners.topLeft != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 239), corners.topLeft);
        }
        if (corners.topRight != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 59), corners.topRight);
        }
        if (corners.bottomRight != 0) {
            putValue(json, Base64XorKt.decode(new byte[]{}, 214), corners.bottomRight);
        }
        if (corners.bottomLeft != 0) {
            putValue(json, Base64XorKt.decode(new byte[]{}, 191), corners.bottomLeft);
        }
        return json;
    }
}
