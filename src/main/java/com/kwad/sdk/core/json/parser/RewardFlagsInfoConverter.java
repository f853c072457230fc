/*
 * Converts the single boolean flag of LaunchParams, useRewardPresenter, to and from JSON; the
 * generic entry points cast the JsonModel, so any other model type throws a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.LaunchHandler.LaunchParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardFlagsInfoConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readRewardFlags((LaunchParams) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeRewardFlags((LaunchParams) jsonmodel, jsonobject);
    }

    private static void readRewardFlags(LaunchParams launchparams, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value is neither a boolean nor a
        // boolean-like string, so only the input can turn the flag on.
        launchparams.useRewardPresenter = jsonobject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 99));
    }

    private static JSONObject writeRewardFlags(LaunchParams launchparams, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // False is the default and is never written, so output without this key reads back as
        // false.
        if (launchparams.useRewardPresenter) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 145), launchparams.useRewardPresenter);
        }
        return jsonobject;
    }
}
