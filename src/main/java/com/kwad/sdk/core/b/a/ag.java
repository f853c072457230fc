/*
 * Converts an ad material description, made of a type, a voice flag and a list of feature objects,
 * to and from a JSONObject. The public a and b cast the generic model and pass it to private
 * static overloads. Reading builds a new list and lets each MaterialFeature parse its own array
 * element. Writing passes all three fields with no checks, the list included.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ag implements d_2 {
	
	@Override
	public final void a(b_2 jsonmodel, JSONObject jsonobject) {
		a((AdInfo.AdMaterialInfo) jsonmodel, jsonobject);
	}
	@Override
	public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
		return b((AdInfo.AdMaterialInfo) jsonmodel, jsonobject);
	}
	private static void a(AdInfo.AdMaterialInfo info,
			JSONObject jsonobject) {
		if (jsonobject == null) {
			return;
		}
		info.materialType = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 87), new Integer(Base64XorKt.decodeText(new byte[]{}, 225)));
		info.videoVoice = jsonobject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 133), new Boolean(NativeStringDecoder.decodeString(new byte[]{}, 255)));
		// The list is replaced before the array lookup. An input without the array therefore
		// yields an empty list and drops any earlier entries.
		info.materialFeatureList = new ArrayList<com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature>();
		JSONArray jsonarray = jsonobject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 20));
		if (jsonarray != null) {
			for (int i = 0; i < jsonarray.length(); i++) {
				final AdInfo.AdMaterialInfo.MaterialFeature amaterialfeature = new com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature();
				// optJSONObject returns null for an element that is not an object. The feature
				// receives that null and is still added, so the list length always equals the
				// array length.
				amaterialfeature.parseJson(jsonarray.optJSONObject(i));
				info.materialFeatureList.add(amaterialfeature);
			}
		}
	}
	private static JSONObject b(
			AdInfo.AdMaterialInfo info, JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}
		// Each field is written with no default or empty check.
		com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 27), info.materialType);
		com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 3), info.videoVoice);
		com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 252), info.materialFeatureList);
		return jsonobject;
	}
}
