/*
 * Maps the URL, version string, numeric version code and MD5 string of an
 * AdMatrixInfo.MatrixTemplate to and from a JSONObject. Method a casts the model and reads, and
 * method b casts it, writes and returns the target. When the source is non-null, reading
 * overwrites all four fields, and an absent key becomes "" or 0. Writing emits only non-empty
 * strings and a non-zero code.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.t;
import com.x.q.ksPA;

import app.util.crypto.ooOoOooo;

import org.json.JSONObject;

public final class gi implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.MatrixTemplate) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.MatrixTemplate) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jsonObject) {
        // A null source returns before any field is touched, so prior values survive.
        if (jsonObject == null) {
            return;
        }
        matrixTemplate.templateUrl = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 237));
        // A JSON null under the key comes back from optString as the text "null", which is
        // normalized to "" here and for each string field below.
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = jsonObject.optString(ooOoOooo.ooOoOooo(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // optLong falls back to 0 for a missing or non-numeric key. There is no "null" check here
        // because the value is not a string.
        matrixTemplate.templateVersionCode = jsonObject.optLong(ksPA.ooOoOooo(new byte[]{}, 83));
        matrixTemplate.templateMd5 = jsonObject.optString(ksPA.ooOoOooo(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject jsonObject) {
        // A null target is replaced by a new object, which is only reachable through the return
        // value.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = matrixTemplate.templateUrl;
        if (str != null && !str.equals("")) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 67), matrixTemplate.templateUrl);
        }
        String templateVersion = matrixTemplate.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 14), matrixTemplate.templateVersion);
        }
        // A code of 0 counts as unset and is omitted. For example, a template read from JSON
        // without this key holds 0, and writing it back emits no code entry.
        if (matrixTemplate.templateVersionCode != 0) {
            t.putValue(jsonObject, ooOoOooo.ooOoOooo(new byte[]{}, 178), matrixTemplate.templateVersionCode);
        }
        String templateMd5 = matrixTemplate.templateMd5;
        if (templateMd5 != null && !templateMd5.equals("")) {
            t.putValue(jsonObject, ksPA.ooOoOooo(new byte[]{}, 86), matrixTemplate.templateMd5);
        }
        return jsonObject;
    }
}
