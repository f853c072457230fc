/*
 * Copies three text parameters between the model and a JSONObject. The public a and b cast the
 * generic model and pass it to private static overloads. Reading maps an absent key to empty text
 * through optString and turns a JSON null into empty text. Writing leaves out any of the three
 * that is null or empty, so the output never carries blank values for them.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ai implements d_2 {
	
	@Override
	public final void a(b_2 jsonmodel, JSONObject jsonobject) {
		a((com.kwad.components.core.webview.jshandler.a.a_2) jsonmodel, jsonobject);
	}
	@Override
	public final JSONObject b(b_2 jsonmodel, JSONObject jsonobject) {
		return b((com.kwad.components.core.webview.jshandler.a.a_2) jsonmodel, jsonobject);
	}
	private static void a(com.kwad.components.core.webview.jshandler.a.a_2 params,
			JSONObject jsonobject) {
		if (jsonobject == null) {
			return;
		}
		params.Jj = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 104));
		// optString yields the text "null" for a JSON null value
		if (JSONObject.NULL.toString().equals(params.Jj)) {
			params.Jj = "";
		}
		// Wb, and then Wc, get the same null-to-empty rule as Jj.
		params.Wb = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 192));
		if (JSONObject.NULL.toString().equals(params.Wb)) {
			params.Wb = "";
		}
		params.Wc = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 100));
		if (JSONObject.NULL.toString().equals(params.Wc)) {
			params.Wc = "";
		}
	}
	private static JSONObject b(
			com.kwad.components.core.webview.jshandler.a.a_2 params, JSONObject jsonobject) {
		if (jsonobject == null) {
			jsonobject = new JSONObject();
		}
		// Null and empty values are treated alike, so a parameter read from a JSON null is dropped
		// on writing.
		if (params.Jj != null && !params.Jj.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 20), params.Jj);
		}
		if (params.Wb != null && !params.Wb.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 42), params.Wb);
		}
		if (params.Wc != null && !params.Wc.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 4), params.Wc);
		}
		return jsonobject;
	}
}
