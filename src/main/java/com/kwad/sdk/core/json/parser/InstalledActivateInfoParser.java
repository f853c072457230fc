/*
 * Converts an AdMatrixInfo.InstalledActivateInfo to and from a JSONObject. The JsonConverter
 * methods cast the model and pass it to the private readFields and writeFields helpers. Reading
 * fills the boolean cardSwitch and the long showTime. Writing emits each value only when it
 * differs from its default, so false and 0 stay absent and read back as those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        // A model of any other type fails here with ClassCastException.
        readFields((AdMatrixInfo.InstalledActivateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.InstalledActivateInfo) model, json);
    }

    private static void readFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject json) {
        // With no JSON, the model keeps its current values rather than being reset.
        if (json == null) {
            return;
        }
        installedActivateInfo.cardSwitch = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 159));
        installedActivateInfo.showTime = json.optLong(Base64XorKt.decode(new byte[]{}, 197));
    }

    private static JSONObject writeFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject json) {
        // When an object is given, fields are added to it in place and that same instance is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 34), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[]{}, 69), installedActivateInfo.showTime);
        }
        return json;
    }
}
