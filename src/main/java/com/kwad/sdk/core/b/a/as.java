/*
 * Converts an AdInfo.AdTrackInfo to and from a JSONObject: an int type and a list of URL strings.
 * Reading replaces the list, and writing creates a JSONObject only when none is given.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class as implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((AdInfo.AdTrackInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdInfo.AdTrackInfo) jsonModel, json);
    }

    private static void a(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adTrackInfo.type = json.optInt(Base64XorKt.decodeText(new byte[]{}, 163));
        // The list is always replaced, so an absent array leaves an empty list, never null or old
        // entries.
        adTrackInfo.urls = new ArrayList<>();
        JSONArray urlArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 100));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Each element is cast to String, so an array holding any other element type makes
                // the cast throw ClassCastException.
                adTrackInfo.urls.add((String) urlArray.opt(i));
            }
        }
    }

    private static JSONObject b(AdInfo.AdTrackInfo adTrackInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A type of 0 is omitted; optInt reads an absent key back as 0.
        if (adTrackInfo.type != 0) {
            t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 191), adTrackInfo.type);
        }
        // The list is written even when empty.
        t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 219), adTrackInfo.urls);
        return json;
    }
}
