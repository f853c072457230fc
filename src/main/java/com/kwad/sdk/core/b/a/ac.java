/*
 * Copies eight integer, long and text fields between a log model object and a JSONObject, in both
 * directions. The public a and b take the generic model type, cast it, and pass it to the private
 * static overloads with the same names, so any other model class fails with ClassCastException.
 * Reading assigns each field from optInt, optString or optLong, which give 0 or empty text for an
 * absent key. Writing skips every field still at 0 or empty, so a model holding only default
 * values turns into an empty object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ac implements d_2 {
	
	@Override
	public final void a(b_2 jsonmodel, JSONObject jsonobject) {
		a((com.kwad.sdk.core.adlog.b.b) jsonmodel, jsonobject);
	}
	@Override
	public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
		return b((com.kwad.sdk.core.adlog.b.b) jsonmodel, jsonobject);
	}
	/**
	 * Returns on a null object without touching the model, so every field keeps its earlier value
	 * instead of being reset to 0.
	 */
	private static void a(com.kwad.sdk.core.adlog.b.b info, JSONObject jsonobject) {
		if (jsonobject == null) {
			return;
		}
		info.status = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 36));
		info.apm = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 101));
		info.retryCount = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 188));
		info.apS = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 177));
		info.apT = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 186));
		// optString yields the text "null" for a JSON null value
		if (JSONObject.NULL.toString().equals(info.apT)) {
			info.apT = "";
		}
		info.aqc = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 36));
		info.aqd = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 206));
		info.aqe = jsonobject.optLong(Base64XorKt.decodeText(new byte[]{}, 144));
	}
	/**
	 * Fills the object the caller passes in, or a new one when it is null, and returns that same
	 * object. A status of 0 and a status never set both leave the key out.
	 */
	private static JSONObject b(com.kwad.sdk.core.adlog.b.b info, JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}
		if (info.status != 0) {
			com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 237), info.status);
		}
		if (info.apm != 0) {
			com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 232), info.apm);
		}
		if (info.retryCount != 0) {
			com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 246), info.retryCount);
		}
		if (info.apS != 0) {
			com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 67), info.apS);
		}
		// Null and empty text are both left out. This matches the read side, which turns a JSON
		// null into empty text.
		if (info.apT != null && !info.apT.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 202), info.apT);
		}
		if (info.aqc != 0) {
			com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 96), info.aqc);
		}
		if (info.aqd != 0) {
			com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 118), info.aqd);
		}
		if (info.aqe != 0L) {
			com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 163), info.aqe);
		}
		return jsonobject;
	}
}
