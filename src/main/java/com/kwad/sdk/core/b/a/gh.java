/*
 * Copies the three fields of an AdMatrixInfo.MatrixTag between the model and a JSONObject. Method
 * a casts the generic b_2 model and forwards to readFields, and method b does the same for
 * writeFields, so passing any other model type throws ClassCastException. Reading fills each field
 * from an opt lookup. Writing adds only the fields that hold non-default values.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import app.util.crypto.ooOoOooo;

import org.json.JSONObject;

public final class gh implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.MatrixTag) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.MatrixTag) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.MatrixTag matrixTag, JSONObject jsonObject) {
        // A null source returns at once, so every field of the model keeps its previous value.
        if (jsonObject == null) {
            return;
        }
        matrixTag.styleId = jsonObject.optInt(ksPA.ooOoOooo(new byte[]{}, 131));
        matrixTag.type = jsonObject.optString(ooOoOooo.ooOoOooo(new byte[]{}, 176));
        // optString returns the text "null" for a key mapped to JSON null. This line turns that
        // text into an empty string, so callers see the same value as for a missing key.
        if (JSONObject.NULL.toString().equals(matrixTag.type)) {
            matrixTag.type = "";
        }
        matrixTag.isHide = jsonObject.optBoolean(ksPA.ooOoOooo(new byte[]{}, 243));
    }

    private static JSONObject writeFields(AdMatrixInfo.MatrixTag matrixTag, JSONObject jsonObject) {
        // With no target a fresh object is made, and it can only be reached through the return
        // value, so callers must use what is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero, a null or empty string, and false are all skipped on write, which matches the
        // fallbacks optInt, optString and optBoolean give on read.
        if (matrixTag.styleId != 0) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 3), matrixTag.styleId);
        }
        String str = matrixTag.type;
        if (str != null && !str.equals("")) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 111), matrixTag.type);
        }
        if (matrixTag.isHide) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 35), matrixTag.isHide);
        }
        return jsonObject;
    }
}
