/*
 * Converts the CutRuleInfo model nested in AdInfo to and from JSON as three integer fields. The
 * interface methods cast and delegate to static helpers. Parsing reads each int with optInt and
 * building omits zeros, so a zero value and a missing key are treated the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CutRuleInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCutRuleInfo((AdInfo.CutRuleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCutRuleInfoJson((AdInfo.CutRuleInfo) jsonModel, jSONObject);
    }

    private static void parseCutRuleInfo(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing key or for a value that cannot be read as a number.
        cutRuleInfo.picHeight = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 156));
        cutRuleInfo.viewTopMargin = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 227));
        cutRuleInfo.safeAreaHeight = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 209));
    }

    private static JSONObject buildCutRuleInfoJson(AdInfo.CutRuleInfo cutRuleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero field is skipped. With picHeight 0 the key is not written, and parsing that
        // output gives picHeight 0 again. A value of 5 is written and read back as 5.
        int i = cutRuleInfo.picHeight;
        if (i != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 4), cutRuleInfo.picHeight);
        }
        int i2 = cutRuleInfo.viewTopMargin;
        if (i2 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 104), cutRuleInfo.viewTopMargin);
        }
        int i3 = cutRuleInfo.safeAreaHeight;
        if (i3 != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 142), cutRuleInfo.safeAreaHeight);
        }
        return jSONObject;
    }
}
