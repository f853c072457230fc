/*
 * Serializes the payload as nested JSON: each entry's key and value, plus number under a fixed
 * key, go into an inner object, which is then placed under another fixed key of the returned outer
 * object.
 */
package com.kwad.sdk.report.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.List;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

@KsJson
public class EventPayload extends CommercialInfo {
	public List<ItemListEntry> entries;

	public int number;

	@Override
	public JSONObject toJson() {
		JSONObject head = new JSONObject();

		// entries must not be null; the loop throws otherwise.
		for (ItemListEntry item : entries) {
			JsonUtils.putValue(head, item.key, item.value);
		}

		JsonUtils.putValue(head, Base64XorKt.decode(new byte[]{}, 50), number);

		JSONObject body = new JSONObject();
		JsonUtils.putValue(body, NativeStringDecoder.decode(new byte[]{}, 57), head);

		return body;
	}
}
