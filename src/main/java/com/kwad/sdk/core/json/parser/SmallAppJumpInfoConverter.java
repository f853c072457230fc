/*
 * Reads and writes the three string fields of AdInfo.SmallAppJumpInfo as JSON, with parseFrom and
 * toJson casting the JsonModel before delegating to static helpers. The reader never leaves a
 * field null when given an object, and the writer omits null and empty strings, so an empty string
 * and an absent key are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SmallAppJumpInfoConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readSmallAppJumpInfo((AdInfo.SmallAppJumpInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeSmallAppJumpInfo((AdInfo.SmallAppJumpInfo) jsonmodel, jsonobject);
    }

    /**
     * A null object returns at once and leaves all three fields as they were.
     */
    private static void readSmallAppJumpInfo(AdInfo.SmallAppJumpInfo smallappjumpinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        smallappjumpinfo.smallAppJumpUrl = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 181));
        // optString turns a JSON null into the text of JSONObject.NULL; that text becomes an empty
        // string here, as it does for the other two fields.
        if (JSONObject.NULL.toString().equals(smallappjumpinfo.smallAppJumpUrl)) {
            smallappjumpinfo.smallAppJumpUrl = "";
        }
        smallappjumpinfo.originId = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(smallappjumpinfo.originId)) {
            smallappjumpinfo.originId = "";
        }
        smallappjumpinfo.mediaSmallAppId = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(smallappjumpinfo.mediaSmallAppId)) {
            smallappjumpinfo.mediaSmallAppId = "";
        }
    }

    /**
     * When jsonobject is supplied, the entries are added to it and the same instance is returned;
     * for example, a model with only originId set adds just one key.
     */
    private static JSONObject writeSmallAppJumpInfo(AdInfo.SmallAppJumpInfo smallappjumpinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (smallappjumpinfo.smallAppJumpUrl != null && !smallappjumpinfo.smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 135), smallappjumpinfo.smallAppJumpUrl);
        }
        if (smallappjumpinfo.originId != null && !smallappjumpinfo.originId.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 47), smallappjumpinfo.originId);
        }
        if (smallappjumpinfo.mediaSmallAppId != null && !smallappjumpinfo.mediaSmallAppId.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 148), smallappjumpinfo.mediaSmallAppId);
        }
        return jsonobject;
    }
}
