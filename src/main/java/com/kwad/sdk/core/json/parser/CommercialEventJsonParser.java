/*
 * Maps a CommercialEventInfo model to and from JSON. It has the same shape as the other converters
 * here: the two interface methods cast the model and delegate, parseFields reads each key with an
 * org.json opt getter, and buildJson writes only non-default values. All keys are produced by
 * decoder calls. A round trip keeps every non-default field and brings the rest back as 0 or "".
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class CommercialEventJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonData) {
        parseFields((com.kwad.sdk.commercial.page.CommercialEventInfo) modelInfo, jsonData);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonObject) {
        return buildJson((com.kwad.sdk.commercial.page.CommercialEventInfo) modelInfo, jsonObject);
    }

    /**
     * A null JSON object leaves every field of the model as it was. Any non-null object overwrites
     * all seven fields.
     */
    private static void parseFields(com.kwad.sdk.commercial.page.CommercialEventInfo bagInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        
        // The status is 0 both when its key is absent and when the value is not numeric, so these
        // two cases can't be told apart after parsing.
        bagInfo.status = json.optInt(Base64XorKt.decode(new byte[]{}, 182));
        
        bagInfo.url = json.optString(Base64XorKt.decode(new byte[]{}, 234));
        // A JSON null comes back from optString as the text "null", and this step maps it to an
        // empty string. The three page fields below get the same treatment.
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.url)) {
            bagInfo.url = "";
        }
        
        bagInfo.pageName = json.optString(NativeStringDecoder.decode(new byte[]{}, 79));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.pageName)) {
            bagInfo.pageName = "";
        }
        
        bagInfo.pageType = json.optString(Base64XorKt.decode(new byte[]{}, 111));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.pageType)) {
            bagInfo.pageType = "";
        }
        
        bagInfo.pageParam = json.optString(Base64XorKt.decode(new byte[]{}, 3));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.pageParam)) {
            bagInfo.pageParam = "";
        }
        
        // pageId and duration default to 0 in the same way as status; a fractional value such as
        // 2.5 is truncated to 2.
        bagInfo.pageId = json.optInt(NativeStringDecoder.decode(new byte[]{}, 99));
        
        bagInfo.duration = json.optInt(NativeStringDecoder.decode(new byte[]{}, 248));
    }

    /**
     * Fills the given object, or a new one when it is null, and returns it so that calls can be
     * chained.
     */
    private static org.json.JSONObject buildJson(com.kwad.sdk.commercial.page.CommercialEventInfo bagInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        
        // Zero-valued ints are omitted here and for pageId and duration. Strings are omitted when
        // null or empty.
        if (bagInfo.status != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 225), bagInfo.status);
        }
        
        if (bagInfo.url != null && !bagInfo.url.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 73), bagInfo.url);
        }
        
        if (bagInfo.pageName != null && !bagInfo.pageName.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 135), bagInfo.pageName);
        }
        
        if (bagInfo.pageType != null && !bagInfo.pageType.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 142), bagInfo.pageType);
        }
        
        if (bagInfo.pageParam != null && !bagInfo.pageParam.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 236), bagInfo.pageParam);
        }
        
        if (bagInfo.pageId != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 21), bagInfo.pageId);
        }
        
        if (bagInfo.duration != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 167), bagInfo.duration);
        }
        
        return json;
    }
}
