/*
 * Converts a matrix ad description, made of a styles object, a data object and a tag list, to and
 * from a JSONObject. The public a and b cast the generic model and pass it to private static
 * overloads. Reading creates new Styles, AdDataV2 and MatrixTag instances and has each parse its
 * own nested part. Writing hands the two nested objects and the list back out through helper
 * calls.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ah implements d_2 {
	@Override
	public final void a(b_2 jsonmodel, JSONObject jsonobject) {
		a((AdMatrixInfo) jsonmodel, jsonobject);
	}
	@Override
	public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
		return b((AdMatrixInfo) jsonmodel, jsonobject);
	}
	private static void a(AdMatrixInfo info, JSONObject jsonobject) {
		if (jsonobject == null) {
			return;
		}
		// Both nested objects are created even when their keys are missing. Each then receives
		// whatever optJSONObject returns, which is null for an absent key.
		info.styles = new AdMatrixInfo.Styles();
		info.styles.parseJson(jsonobject.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 140)));
		info.adDataV2 = new AdMatrixInfo.AdDataV2();
		info.adDataV2.parseJson(jsonobject.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 152)));
		// A new list replaces the old one, so a missing array leaves tag empty. Each array slot
		// adds exactly one MatrixTag.
		info.tag = new ArrayList<AdMatrixInfo.MatrixTag>();
		JSONArray jsonarray = jsonobject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 49));
		if (jsonarray != null) {
			for (int i = 0; i < jsonarray.length(); i++) {
				final AdMatrixInfo.MatrixTag amaxtagominfo = new AdMatrixInfo.MatrixTag();
				amaxtagominfo.parseJson(jsonarray.optJSONObject(i));
				info.tag.add(amaxtagominfo);
			}
		}
	}
	private static JSONObject b(AdMatrixInfo info,
			JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}
		com.kwad.sdk.utils.t.a(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 27), info.styles);
		com.kwad.sdk.utils.t.a(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 117), info.adDataV2);
		com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 211), info.tag);
		return jsonobject;
	}
}
