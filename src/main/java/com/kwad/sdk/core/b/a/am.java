/*
 * Converts AdInfo.AdShowVideoH5Info, an int page type plus three boolean video flags, to and from
 * JSON for the d_2 interface. The public overrides cast the b_2 model before delegating.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class am implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdInfo.AdShowVideoH5Info) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdInfo.AdShowVideoH5Info) model, json);
    }

    private static void a(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject adShowVideoH5Json) {
        // A null source leaves the model untouched; missing keys read as 0 or false.
        if (adShowVideoH5Json == null) {
            return;
        }
        adShowVideoH5Info.showPageType = adShowVideoH5Json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 165));
        adShowVideoH5Info.videoAutoLoopAtH5 = adShowVideoH5Json.optBoolean(Base64XorKt.decodeText(new byte[] {}, 82));
        adShowVideoH5Info.videoMutedAtH5 = adShowVideoH5Json.optBoolean(NativeStringDecoder.decodeString(new byte[] {}, 246));
        adShowVideoH5Info.videoClickAtH5 = adShowVideoH5Json.optBoolean(Base64XorKt.decodeText(new byte[] {}, 17));
    }

    private static JSONObject b(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject adShowVideoH5Json) {
        // Writes into the given object or a new one, and returns whichever was used.
        if (adShowVideoH5Json == null) {
            adShowVideoH5Json = new JSONObject();
        }
        // Only non-default values are written, so a page type of 0 or a false flag is left out.
        // For example, page type 2 with all flags false yields a single key, and parsing that back
        // restores all four fields.
        if (adShowVideoH5Info.showPageType != 0) {
            t.putValue(adShowVideoH5Json, NativeStringDecoder.decodeString(new byte[] {}, 135), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            t.putValue(adShowVideoH5Json, NativeStringDecoder.decodeString(new byte[] {}, 60), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            t.putValue(adShowVideoH5Json, Base64XorKt.decodeText(new byte[] {}, 57), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            t.putValue(adShowVideoH5Json, NativeStringDecoder.decodeString(new byte[] {}, 31), adShowVideoH5Info.videoClickAtH5);
        }
        return adShowVideoH5Json;
    }
}
