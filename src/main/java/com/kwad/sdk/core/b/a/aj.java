/*
 * Copies an ad preload description, made of an id, a type, a tip text and a validity period,
 * between AdPreloadInfo and a JSONObject. The public a and b cast the generic model and pass it to
 * private static overloads. preloadId and preloadType use plain defaults on reading and are left
 * out on writing when empty or 0. preloadTips and validityPeriod take defaults from decoded text
 * on reading and are always written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class aj implements d_2 {
	
	@Override
	public final void a(b_2 jsonmodel, JSONObject jsonobject) {
		a((AdInfo.AdPreloadInfo) jsonmodel, jsonobject);
	}
	@Override
	public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
		return b((AdInfo.AdPreloadInfo) jsonmodel, jsonobject);
	}
	private static void a(AdInfo.AdPreloadInfo info,
			JSONObject jsonobject) {
		if (jsonobject == null) {
			return;
		}
		// A JSON null id becomes empty text.
		info.preloadId = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 210));
		// optString yields the text "null" for a JSON null value
		if (JSONObject.NULL.toString().equals(info.preloadId)) {
			info.preloadId = "";
		}
		info.preloadType = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 245));
		// The String built from the decoded text is what optString returns when the key is absent.
		info.preloadTips = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 117), new String(Base64XorKt.decodeText(new byte[]{}, 24)));
		info.validityPeriod = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 66), new Integer(Base64XorKt.decodeText(new byte[]{}, 211)));
	}
	private static JSONObject b(AdInfo.AdPreloadInfo info,
			JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}
		if (info.preloadId != null && !info.preloadId.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 240), info.preloadId);
		}
		if (info.preloadType != 0) {
			com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 37), info.preloadType);
		}
		// Written even when empty or null, unlike preloadId above.
		com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 220), info.preloadTips);
		com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 7), info.validityPeriod);
		return jsonobject;
	}
}
