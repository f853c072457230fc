/*
 * Converts the single ready flag of a TachikomaFlag to and from a JSONObject. The JsonConverter
 * overrides cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.components.core.webview.tachikoma.model.TachikomaFlag;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaFlagJsonParser
implements JsonConverter {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        TachikomaFlagJsonParser.readFromJson((TachikomaFlag)jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return TachikomaFlagJsonParser.writeToJson((TachikomaFlag)jsonModel, json);
    }

    private static void readFromJson(TachikomaFlag flag, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing key, or for a value that is neither a boolean nor
        // the text true or false. A null json leaves the flag untouched.
        flag.ready = json.optBoolean(Base64XorKt.decodeText(new byte[]{}, 195));
    }

    private static JSONObject writeToJson(TachikomaFlag flag, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only a true flag is written. False is left out, and a missing key yields false when
        // read.
        if (flag.ready) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 171), flag.ready);
        }
        return json;
    }
}
