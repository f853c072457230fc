/*
 * Pairs a result code and an error code, both defaulting to -1, that are read from and written to
 * JSON. A synchronized accessor returns null unless the browse-config service reports status info
 * as enabled, and otherwise delegates to DeviceInfoUtils.getStatusInfo. toJson writes both codes
 * and then runs the base class's post-serialization hook on the same object.
 */
package com.kwad.sdk.device.info;

import androidx.annotation.Nullable;

import app.util.crypto.Base64XorKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class StatusInfo2
        extends BaseResponseModel
        implements JsonModel {
    public int resultCode = -1;
    public int errorCode = -1;

    /**
     * Each call re-checks the service flag under the class lock, so a flag switched off later
     * makes the next call return null.
     */
    public static synchronized StatusInfo2 getInstance() {
        StatusInfo2 sInfo;
        if (!ServiceProvider.get(AdBrowseConfigService.class).isStatusInfoEnabled()) {
            sInfo = null;
        } else {
            sInfo = DeviceInfoUtils.getStatusInfo();
        }

        return sInfo;
    }

    /**
     * With null input both codes keep their current values; with an object, a missing or
     * non-numeric key gives -1 rather than optInt's usual 0.
     */
    private void readFields(StatusInfo2 info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.resultCode = json.optInt(Base64XorKt.decodeText(new byte[]{},111), -1);
        info.errorCode = json.optInt( NativeStringDecoder.decodeString(new byte[]{},196), -1);
        super.afterToJson(json);
    }

    private static JSONObject writeFields(StatusInfo2 info,
                                          JSONObject json) {
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},88), info.resultCode);
        JsonUtils.putValue(json,  NativeStringDecoder.decodeString(new byte[]{},138), info.errorCode);
        return json;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        super.afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json = writeFields(this, json);

        super.afterToJson(json);

        return json;
    }
}
