/*
 * Converts an a_2.a model to and from a JSONObject through the two d_2 methods. The a method
 * copies twenty-two string fields, nine int fields and one boolean from JSON into the model. The b
 * method writes back those fields that hold non-default values. Both public overrides cast the
 * generic b_2 model and hand off to private static helpers that do the work. Each JSON key is
 * produced at the moment of use by NativeStringDecoder.decodeString or Base64XorKt.decodeText. The
 * class keeps no state, so results depend only on the model and JSON passed in.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.webview.d.a_2;
import com.kwad.sdk.utils.t;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of conversions; only the arguments are read
 * or changed.
 */
public final class ep implements d_2 {
    /**
     * Reading entry point. The cast means any b_2 that is not an a_2.a fails with
     * ClassCastException before the JSON is looked at.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((a_2.a) jsonModel,
                jSONObject);
    }

    /**
     * Writing entry point with the same cast. It returns what the private b builds: the caller's
     * JSONObject when one is given, or a new one.
     */
    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((a_2.a) jsonModel,
                jSONObject);
    }

    /**
     * Sets every listed field of the model, so a key absent from the JSON does not keep the
     * field's old value. A missing key gives "" for a string, 0 for an int and false for the
     * boolean. The keys used here are decoded afresh on every call.
     */
    private static void a(
            a_2.a jsAppInfoParams, JSONObject jSONObject) {
        // A null source leaves the model fully unchanged, while an empty JSONObject resets every
        // field to its default.
        if (jSONObject == null) {
            return;
        }
        jsAppInfoParams.WY =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 207));
        // optString turns a JSON null into the text "null", so this check maps it back to "" and a
        // sent null reads like a missing key. A genuine string "null" is cleared the same way, and
        // every string field below repeats this guard right after its read.
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.WY)) {
            jsAppInfoParams.WY = "";
        }
        // optInt gives 0 for a missing key or text that is not a number. It parses numeric text
        // such as "42" to 42 and truncates a double, so 3.9 becomes 3.
        jsAppInfoParams.WZ =
                jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 97));
        jsAppInfoParams.azf =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 106));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.azf)) {
            jsAppInfoParams.azf = "";
        }
        jsAppInfoParams.Xa =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 161));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.Xa)) {
            jsAppInfoParams.Xa = "";
        }
        // No null guard is needed for ints: a JSON null makes optInt return 0, the same as a
        // missing key.
        jsAppInfoParams.Xb = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 2));
        jsAppInfoParams.sdkType = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 99));
        jsAppInfoParams.appVersion =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 57));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.appVersion)) {
            jsAppInfoParams.appVersion = "";
        }
        jsAppInfoParams.appName =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 150));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.appName)) {
            jsAppInfoParams.appName = "";
        }
        jsAppInfoParams.appId =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 92));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.appId)) {
            jsAppInfoParams.appId = "";
        }
        jsAppInfoParams.aFh =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 62));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.aFh)) {
            jsAppInfoParams.aFh = "";
        }
        jsAppInfoParams.azW =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 127));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.azW)) {
            jsAppInfoParams.azW = "";
        }
        jsAppInfoParams.azV =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 230));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.azV)) {
            jsAppInfoParams.azV = "";
        }
        jsAppInfoParams.Xc =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 130));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.Xc)) {
            jsAppInfoParams.Xc = "";
        }
        jsAppInfoParams.Xd =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 75));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.Xd)) {
            jsAppInfoParams.Xd = "";
        }
        jsAppInfoParams.model =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 240));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.model)) {
            jsAppInfoParams.model = "";
        }
        jsAppInfoParams.Xe =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 204));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.Xe)) {
            jsAppInfoParams.Xe = "";
        }
        // Each read uses its own key and touches only its own field, so the reads do not depend on
        // one another. A string's guard just has to follow its own read.
        jsAppInfoParams.Xf = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 8));
        jsAppInfoParams.Xg = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 28));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.Xg)) {
            jsAppInfoParams.Xg = "";
        }
        jsAppInfoParams.Xh =
                jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 31));
        jsAppInfoParams.Xi =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 42));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.Xi)) {
            jsAppInfoParams.Xi = "";
        }
        jsAppInfoParams.Xj =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 113));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.Xj)) {
            jsAppInfoParams.Xj = "";
        }
        jsAppInfoParams.aFi =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 155));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.aFi)) {
            jsAppInfoParams.aFi = "";
        }
        // optBoolean gives false for a missing key. It accepts a JSON boolean or the text "true"
        // or "false" in any case, and any other value yields false.
        jsAppInfoParams.aFj =
                jSONObject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 10));
        // As with the other ints, 0 here cannot be told apart from an absent key, and b omits the
        // field again when it is 0.
        jsAppInfoParams.Xk =
                jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 254));
        jsAppInfoParams.Xl =
                jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 228));
        jsAppInfoParams.atN =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 213));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.atN)) {
            jsAppInfoParams.atN = "";
        }
        jsAppInfoParams.atO =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 144));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.atO)) {
            jsAppInfoParams.atO = "";
        }
        jsAppInfoParams.azQ =
                jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 165));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.azQ)) {
            jsAppInfoParams.azQ = "";
        }
        jsAppInfoParams.aAh =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 70));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.aAh)) {
            jsAppInfoParams.aAh = "";
        }
        jsAppInfoParams.Xm =
                jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 244));
        jsAppInfoParams.Xn =
                jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 4));
        // Adding a field to the model means a read with its guard here and a matching write in b.
        // A field handled on one side only is lost on a round trip.
        jsAppInfoParams.aFk =
                jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 66));
        if (JSONObject.NULL
                .toString()
                .equals(jsAppInfoParams.aFk)) {
            jsAppInfoParams.aFk = "";
        }
    }

    /**
     * Adds only fields that differ from their defaults: strings that are non-null and non-empty,
     * ints other than 0, and the boolean when true. Anything at its default is skipped, and
     * reading the result back through a yields that default again.
     */
    private static JSONObject b(
            a_2.a jsAppInfoParams, JSONObject jSONObject) {
        // With a null argument a new object is built. Otherwise entries go into the caller's
        // object, and keys this method does not write keep whatever the caller already stored
        // there.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The null test runs first so equals is never called on null; a null string field is
        // treated like an empty one and omitted.
        String str = jsAppInfoParams.WY;
        if (str != null && !str.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 97),
                    jsAppInfoParams.WY);
        }
        // For example, WZ = 5 is written as 5 while WZ = 0 writes nothing, leaving that key absent
        // or as the caller had it.
        if (jsAppInfoParams.WZ != 0) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 195),
                    jsAppInfoParams.WZ);
        }
        String str2 = jsAppInfoParams.azf;
        if (str2 != null && !str2.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    170), jsAppInfoParams.azf);
        }
        String str3 = jsAppInfoParams.Xa;
        if (str3 != null && !str3.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    170), jsAppInfoParams.Xa);
        }
        if (jsAppInfoParams.Xb != 0) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    239), jsAppInfoParams.Xb);
        }
        // Each write passes the freshly decoded key and the field value to t.putValue, one call
        // per field that passes its test.
        if (jsAppInfoParams.sdkType != 0) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 188),
                    jsAppInfoParams.sdkType);
        }
        String str4 = jsAppInfoParams.appVersion;
        if (str4 != null && !str4.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    10), jsAppInfoParams.appVersion);
        }
        String str5 = jsAppInfoParams.appName;
        if (str5 != null && !str5.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 245),
                    jsAppInfoParams.appName);
        }
        String str6 = jsAppInfoParams.appId;
        if (str6 != null && !str6.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 231),
                    jsAppInfoParams.appId);
        }
        String str7 = jsAppInfoParams.aFh;
        if (str7 != null && !str7.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    36), jsAppInfoParams.aFh);
        }
        String str8 = jsAppInfoParams.azW;
        if (str8 != null && !str8.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    76), jsAppInfoParams.azW);
        }
        String str9 = jsAppInfoParams.azV;
        if (str9 != null && !str9.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 154),
                    jsAppInfoParams.azV);
        }
        String str10 = jsAppInfoParams.Xc;
        if (str10 != null && !str10.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 188),
                    jsAppInfoParams.Xc);
        }
        String str11 = jsAppInfoParams.Xd;
        if (str11 != null && !str11.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    38), jsAppInfoParams.Xd);
        }
        String str12 = jsAppInfoParams.model;
        if (str12 != null && !str12.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 43),
                    jsAppInfoParams.model);
        }
        String str13 = jsAppInfoParams.Xe;
        if (str13 != null && !str13.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 248),
                    jsAppInfoParams.Xe);
        }
        if (jsAppInfoParams.Xf != 0) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    169), jsAppInfoParams.Xf);
        }
        String str14 = jsAppInfoParams.Xg;
        if (str14 != null && !str14.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    241), jsAppInfoParams.Xg);
        }
        if (jsAppInfoParams.Xh != 0) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    147), jsAppInfoParams.Xh);
        }
        String str15 = jsAppInfoParams.Xi;
        if (str15 != null && !str15.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    192), jsAppInfoParams.Xi);
        }
        String str16 = jsAppInfoParams.Xj;
        if (str16 != null && !str16.equals("")) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    224), jsAppInfoParams.Xj);
        }
        String str17 = jsAppInfoParams.aFi;
        if (str17 != null && !str17.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 194),
                    jsAppInfoParams.aFi);
        }
        // Only true is written; false is the reader's default and is left out.
        if (jsAppInfoParams.aFj) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    172), jsAppInfoParams.aFj);
        }
        if (jsAppInfoParams.Xk != 0) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    20), jsAppInfoParams.Xk);
        }
        if (jsAppInfoParams.Xl != 0) {
            t.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{},
                    100), jsAppInfoParams.Xl);
        }
        String str18 = jsAppInfoParams.atN;
        if (str18 != null && !str18.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 236),
                    jsAppInfoParams.atN);
        }
        String str19 = jsAppInfoParams.atO;
        if (str19 != null && !str19.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 172),
                    jsAppInfoParams.atO);
        }
        String str20 = jsAppInfoParams.azQ;
        if (str20 != null && !str20.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 114),
                    jsAppInfoParams.azQ);
        }
        String str21 = jsAppInfoParams.aAh;
        if (str21 != null && !str21.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 249),
                    jsAppInfoParams.aAh);
        }
        if (jsAppInfoParams.Xm != 0) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 107),
                    jsAppInfoParams.Xm);
        }
        if (jsAppInfoParams.Xn != 0) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 203),
                    jsAppInfoParams.Xn);
        }
        // This is the last write; a field added later needs its own test and put here to be sent.
        String str22 = jsAppInfoParams.aFk;
        if (str22 != null && !str22.equals("")) {
            t.putValue(jSONObject,
                    NativeStringDecoder.decodeString(new byte[]{}, 170),
                    jsAppInfoParams.aFk);
        }
        // Returns the same instance it filled, so a caller that passed an object gets its own
        // reference back.
        return jSONObject;
    }
}
