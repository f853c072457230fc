/*
 * Converts a package-params model to and from JSON, holding one string field, packageName.
 * parseJson and toJson cast the generic model and hand it to the static helpers, so passing any
 * other model type throws ClassCastException. Reading and writing use keys from separate
 * decodeText calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AppInfoParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject data) {
        parseFields((com.kwad.components.core.webview.jshandler.AppPackageHandler.PackageParams) jsonObject, data);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return buildJson((com.kwad.components.core.webview.jshandler.AppPackageHandler.PackageParams) jsonObject, json);
    }

    /**
     * Leaves the model untouched when data is null. optString yields "" for a missing key, and the
     * check below also turns the text "null" into "", which is what optString returns for a JSON
     * null. So packageName is non-null whenever data is non-null.
     */
    private static void parseFields(com.kwad.components.core.webview.jshandler.AppPackageHandler.PackageParams object, JSONObject data) {
        if (data == null) {
            return;
        }
        object.packageName = data.optString(Base64XorKt.decodeText(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(object.packageName)) {
            object.packageName = "";
        }
    }

    /**
     * Creates a fresh object when no target is given; otherwise it adds to the caller's object. An
     * empty or null packageName is left out rather than written as "".
     */
    private static JSONObject buildJson(com.kwad.components.core.webview.jshandler.AppPackageHandler.PackageParams object, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        if (object.packageName != null && !object.packageName.equals("")) {
            JsonUtils.putValue(data, Base64XorKt.decodeText(new byte[]{}, 225), object.packageName);
        }
        return data;
    }
}
