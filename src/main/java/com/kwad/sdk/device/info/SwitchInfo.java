/*
 * Records seven switch states as integers, where 0 means not yet set. The constructor fills only
 * state5, from a Settings.Secure integer read through the context. States 1, 2, 3, 6 and 7 have
 * boolean setters, while state4 has none and changes only by direct field access or parsing.
 * parseJson and toJson move all seven values to and from JSON under separate keys.
 */
package com.kwad.sdk.device.info;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import app.util.crypto.Base64XorKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

/**
 * 状态开关信息，1 表示开，2 表示关
 */
public final class SwitchInfo
        extends BaseResponseModel
        implements JsonModel {
    /**
     * 0 is the unset value, distinct from both encoded states, and it is also what optInt returns
     * for a missing key during parsing.
     */
    public int state1 = 0;
    public int state2 = 0;
    public int state3 = 0;
    public int state4 = 0;
    public int state5 = 0;
    public int state6 = 0;
    public int state7 = 0;

    /**
     * A null context leaves every state at 0. Otherwise any positive setting value, for example 1,
     * makes state5 equal 1, while 0 or an absent setting, which defaults to 0, makes it 2.
     */
    public SwitchInfo(Context context) {

        if (context == null) {
            return;
        }

        boolean settingEnabled = 0 < Settings.Secure.getInt(context.getContentResolver(),
                Base64XorKt.decodeText(new byte[]{},29), 0);
        initFromSettings(settingEnabled);
    }

    /**
     * Because only 1 or 2 can come out, a state touched by a setter can never read as unset again.
     */
    private static int toStateValue(boolean state) {
        return state ? 1 : 2;
    }

    /**
     * A missing key reads back as 0, the unset value, and not as off.
     */
    private void readFields(SwitchInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        info.state1 = json.optInt(Base64XorKt.decodeText(new byte[]{},159));
        info.state2 = json.optInt( NativeStringDecoder.decodeString(new byte[]{},207));
        info.state3 = json.optInt(Base64XorKt.decodeText(new byte[]{},157));
        info.state4 = json.optInt(Base64XorKt.decodeText(new byte[]{},83));
        info.state5 = json.optInt( NativeStringDecoder.decodeString(new byte[]{},24));
        info.state6 = json.optInt( NativeStringDecoder.decodeString(new byte[]{},127));
        info.state7 = json.optInt(Base64XorKt.decodeText(new byte[]{},131));
        super.afterParseJson(json);
    }

    private static JSONObject writeFields(SwitchInfo info,
                                          JSONObject json) {
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},0), info.state1);
        JsonUtils.putValue(json,  NativeStringDecoder.decodeString(new byte[]{},74), info.state2);
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},23), info.state3);
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},101), info.state4);
        JsonUtils.putValue(json,  NativeStringDecoder.decodeString(new byte[]{},205), info.state5);
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},209), info.state6);
        JsonUtils.putValue(json,  NativeStringDecoder.decodeString(new byte[]{},33), info.state7);
        return json;
    }

    /**
     * Only state5 is derived from the device setting; the other states keep 0 until a setter or
     * parseJson changes them.
     */
    private void initFromSettings(boolean settingEnabled) {
        state5 = toStateValue(settingEnabled);
    }

    public void setState1(boolean state) {
        state1 = toStateValue(state);
    }

    public void setState2(boolean state) {
        state2 = toStateValue(state);
    }

    public void setState6(boolean state) {
        state6 = toStateValue(state);
    }

    public void setState7(boolean state) {
        state7 = toStateValue(state);
    }

    public void setState3(boolean state) {
        state3 = toStateValue(state);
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
