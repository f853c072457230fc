/*
 * Copies a BlockInfo's name, error message and two flags to and from a JSONObject, through
 * JsonConverter methods that cast the model and delegate to static helpers. Parsing uses opt
 * getters, so missing keys give empty strings or false. Building writes only non-empty strings and
 * flags that are true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class BlockInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseBlockInfo((BlockInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildBlockInfo((BlockInfo) jsonModel, jSONObject);
    }

    private static void parseBlockInfo(BlockInfo blockInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was instead of resetting it.
        if (jSONObject == null) {
            return;
        }
        blockInfo.blockName = jSONObject.optString(NativeStringDecoder.decode(new byte[]{}, 103));
        // The text "null" from a JSON null value is mapped to "", so the field is never that
        // literal string.
        if (JSONObject.NULL.toString().equals(blockInfo.blockName)) {
            blockInfo.blockName = "";
        }
        blockInfo.errorMsg = jSONObject.optString(NativeStringDecoder.decode(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(blockInfo.errorMsg)) {
            blockInfo.errorMsg = "";
        }
        // optBoolean gives false for a missing key or for a value that is neither a boolean nor
        // the text "true" or "false".
        blockInfo.isReported = jSONObject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 153));
        blockInfo.isFinished = jSONObject.optBoolean(Base64XorKt.decode(new byte[]{}, 207));
    }

    private static JSONObject buildBlockInfo(BlockInfo blockInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockInfo.blockName != null && !blockInfo.blockName.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 166), blockInfo.blockName);
        }
        if (blockInfo.errorMsg != null && !blockInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 160), blockInfo.errorMsg);
        }
        // A false flag is not written, and reading it back through optBoolean gives false anyway.
        if (blockInfo.isReported) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 59), blockInfo.isReported);
        }
        if (blockInfo.isFinished) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 239), blockInfo.isFinished);
        }
        return jSONObject;
    }
}
