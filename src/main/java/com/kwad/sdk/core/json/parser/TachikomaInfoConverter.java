/*
 * Converts a TachikomaInfo model to and from JSON as two integers and one boolean. Parsing reads
 * them with optInt and optBoolean, whose defaults are 0 and false. Building writes each field only
 * when it differs from that default, so default values travel as missing keys. Both interface
 * methods cast the JsonModel and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TachikomaInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTachikomaInfo((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTachikomaInfoJson((TachikomaInfo) jsonModel, jSONObject);
    }

    private static void parseTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Past the null check, each field is overwritten, and a missing key resets it to 0 or
        // false rather than keeping the earlier value.
        tachikomaInfo.value = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 213));
        tachikomaInfo.status = jSONObject.optInt(Base64XorKt.decode(new byte[]{}, 244));
        tachikomaInfo.enable = jSONObject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 234));
    }

    private static JSONObject buildTachikomaInfoJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For value 3, status 0 and enable false, the result gains only the value key.
        int i = tachikomaInfo.value;
        if (i != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 65), tachikomaInfo.value);
        }
        if (tachikomaInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 151), tachikomaInfo.status);
        }
        if (tachikomaInfo.enable) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 92), tachikomaInfo.enable);
        }
        return jSONObject;
    }
}
