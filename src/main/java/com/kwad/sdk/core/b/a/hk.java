/*
 * Converts a PatchEcInfo model to and from a JSONObject. The two public methods take the generic
 * model type of the d_2 interface, cast it, and hand it to a private static method of the same
 * name that does the field-by-field work. Writing copies nine string fields and one int field into
 * the given object, or into a new one when none is passed, and returns it. Reading overwrites all
 * ten of those fields from the object and does nothing when the object is null. Each JSON key is
 * produced at run time by a decoder call rather than written as a literal.
 */
package com.kwad.sdk.core.b.a;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a patch e-commerce info model from and to JSON.
 */
public final class hk implements com.kwad.sdk.core.d_2
{
    /**
     * This is the interface entry for reading. The cast throws ClassCastException if the model is
     * not a PatchEcInfo, so this converter must only be given that model type.
     */
    @Override
    public final void a(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        a((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, json);
    }

    /**
     * This is the interface entry for writing, with the same cast rule as the reading entry. It
     * returns the object the private writer filled.
     */
    @Override
    public final org.json.JSONObject b(com.kwad.sdk.core.b_2 model, org.json.JSONObject json) {
        return b((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, json);
    }

    // Empty or missing strings and zero numbers are left out of the output.
    private static org.json.JSONObject b(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo info, org.json.JSONObject json) {
        // A null target is allowed; a fresh object is made so the caller gets a non-null result
        // back.
        if (json == null) {
            json = new org.json.JSONObject();
        }
        // Both checks are needed: a null field is skipped, and so is "". For example, a model with
        // only an item id set produces a single entry.
        if (info.strongStyleItemId != null && !info.strongStyleItemId.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 78), info.strongStyleItemId);
        }
        if (info.strongStylePicUrl != null && !info.strongStylePicUrl.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 14), info.strongStylePicUrl);
        }
        if (info.strongStyleItemUrl != null && !info.strongStyleItemUrl.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 172), info.strongStyleItemUrl);
        }
        if (info.strongStyleItemPrice != null && !info.strongStyleItemPrice.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 34), info.strongStyleItemPrice);
        }
        if (info.strongStylePriceAfterComm != null && !info.strongStylePriceAfterComm.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 131), info.strongStylePriceAfterComm);
        }
        if (info.strongStyleUserCommAmountBuying != null && !info.strongStyleUserCommAmountBuying.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 217), info.strongStyleUserCommAmountBuying);
        }
        if (info.strongStyleUserCommAmountSharing != null && !info.strongStyleUserCommAmountSharing.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 66), info.strongStyleUserCommAmountSharing);
        }
        if (info.nebulaKwaiLink != null && !info.nebulaKwaiLink.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 179), info.nebulaKwaiLink);
        }
        if (info.linkCode != null && !info.linkCode.equals("")) {
            com.kwad.sdk.utils.t.putValue(json, Base64XorKt.decodeText(new byte[] {}, 186), info.linkCode);
        }
        // Zero counts as unset, so a platform type code of 0 is never written. It still reads back
        // as 0 because optInt defaults to 0 for a missing key.
        if (info.platformTypeCode != 0) {
            com.kwad.sdk.utils.t.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 131), info.platformTypeCode);
        }
        return json;
    }

    // A JSON null read as the text "null" is turned into an empty string.
    private static void a(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo info, org.json.JSONObject json) {
        // With a null source the model is left untouched. A source that only lacks keys behaves
        // differently and resets the fields to "" and 0.
        if (json == null) {
            return;
        }
        // optString yields "" for a missing key, so after reading each string field is non-null
        // even if the source had no such key.
        info.strongStyleItemId = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 69));
        // Comparing against JSONObject.NULL.toString() catches a value stored as JSON null. For
        // example, a key mapped to null gives "null" from optString, which is then replaced by "".
        if (JSONObject.NULL.toString().equals(info.strongStyleItemId)) {
            info.strongStyleItemId = "";
        }
        info.strongStylePicUrl = json.optString(Base64XorKt.decodeText(new byte[] {}, 161));
        if (JSONObject.NULL.toString().equals(info.strongStylePicUrl)) {
            info.strongStylePicUrl = "";
        }
        info.strongStyleItemUrl = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 188));
        if (JSONObject.NULL.toString().equals(info.strongStyleItemUrl)) {
            info.strongStyleItemUrl = "";
        }
        info.strongStyleItemPrice = json.optString(Base64XorKt.decodeText(new byte[] {}, 234));
        if (JSONObject.NULL.toString().equals(info.strongStyleItemPrice)) {
            info.strongStyleItemPrice = "";
        }
        info.strongStylePriceAfterComm = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 25));
        if (JSONObject.NULL.toString().equals(info.strongStylePriceAfterComm)) {
            info.strongStylePriceAfterComm = "";
        }
        info.strongStyleUserCommAmountBuying = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 57));
        if (JSONObject.NULL.toString().equals(info.strongStyleUserCommAmountBuying)) {
            info.strongStyleUserCommAmountBuying = "";
        }
        info.strongStyleUserCommAmountSharing = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 189));
        if (JSONObject.NULL.toString().equals(info.strongStyleUserCommAmountSharing)) {
            info.strongStyleUserCommAmountSharing = "";
        }
        info.nebulaKwaiLink = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 14));
        if (JSONObject.NULL.toString().equals(info.nebulaKwaiLink)) {
            info.nebulaKwaiLink = "";
        }
        info.linkCode = json.optString(Base64XorKt.decodeText(new byte[] {}, 76));
        if (JSONObject.NULL.toString().equals(info.linkCode)) {
            info.linkCode = "";
        }
        // optInt falls back to 0 for a missing or non-numeric value, matching the writer that
        // omits 0. A numeric string such as "3" is converted to 3.
        info.platformTypeCode = json.optInt(Base64XorKt.decodeText(new byte[] {}, 85));
    }

}
