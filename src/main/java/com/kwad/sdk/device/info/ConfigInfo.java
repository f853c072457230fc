/*
 * Holds three integer values that are read from and written to JSON, plus a synchronized accessor
 * that returns null unless the browse-config service enables config info and otherwise returns
 * what DeviceInfoUtils.getConfigInfo yields. parseJson fills the fields and then runs the base
 * class's post-parse hook, while toJson writes them into a fresh object.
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

public final class ConfigInfo
        extends BaseResponseModel
        implements JsonModel {

    public int primaryValue;
    public int secondaryValue;
    public int tertiaryValue;

    public ConfigInfo(int primaryValue, int secondaryValue, int tertiaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
    }

    /**
     * Runs under the class lock, so concurrent callers take turns; the service flag is checked
     * again on every call and nothing is cached here.
     */
    public static synchronized ConfigInfo getInstance() {
        ConfigInfo sInfo;
        if (!ServiceProvider.get(AdBrowseConfigService.class).isConfigInfoEnabled()) {
            sInfo = null;
        } else {
            sInfo = DeviceInfoUtils.getConfigInfo();
        }

        return sInfo;
    }

    /**
     * A null json leaves all three fields unchanged; otherwise a key that is missing or not
     * numeric sets its field to -1 through optInt's fallback.
     */
    private static void readFields(ConfigInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.primaryValue = json.optInt(Base64XorKt.decodeText(new byte[]{},138), -1);
        info.secondaryValue = json.optInt( NativeStringDecoder.decodeString(new byte[]{},115), -1);
        info.tertiaryValue = json.optInt( NativeStringDecoder.decodeString(new byte[]{},195), -1);
    }

    /**
     * Returns the object it was given, so toJson can hand it straight back.
     */
    private static JSONObject writeFields(ConfigInfo info,
                                          JSONObject json) {
        JsonUtils.putValue(json,  NativeStringDecoder.decodeString(new byte[]{},141), info.primaryValue);
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},79), info.secondaryValue);
        JsonUtils.putValue(json,  NativeStringDecoder.decodeString(new byte[]{},72), info.tertiaryValue);
        return json;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        super.afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        return writeFields(this, new JSONObject());
    }
}
