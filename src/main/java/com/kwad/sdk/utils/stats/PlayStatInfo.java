/*
 * Holds three integer playback values, each -1 until assigned, and renders them as text.
 */
package com.kwad.sdk.utils.stats;

import com.ksad.json.annotation.KsJson;
import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;

@KsJson
public class PlayStatInfo extends com.kwad.sdk.commercial.c.a {


    public int width = -1;

    public int height = -1;

    public int type = -1;

    @Override
    public String toString() {
        // Appends width, height and type after a decoded prefix, with decoded separators between
        // them, then closes with '}'.
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 193));
        builder.append(width);
        builder.append(NativeStringDecoder.decodeString(new byte[]{}, 104));
        builder.append(height);
        return TextHelper.appendIntCharToString(builder.append(NativeStringDecoder.decodeString(new byte[]{}, 107)), type, '}');
    }
}
