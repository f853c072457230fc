package com.kwad.sdk.core.json.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;
import org.junit.Test;

public class KwadConverterRoundTripTest {
    // The model finds its in-tree converter, reads its fields under the read keys and writes them back under the write keys.
    @Test
    public void modelParsesThroughItsConverterAndWritesBack() throws Exception {
        JSONObject in = new JSONObject()
                .put(Base64XorKt.decodeText(new byte[]{}, 190), 1500L)
                .put(NativeStringDecoder.decodeString(new byte[]{}, 20), 2500L);
        AdStyleInfo.PlayDetailInfo.ActionBarInfo info = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        info.parseJson(in);
        assertEquals(1500L, info.translateBtnShowTime);
        assertEquals(2500L, info.lightBtnShowTime);

        JSONObject out = info.toJson();
        assertEquals(1500L, out.getLong(NativeStringDecoder.decodeString(new byte[]{}, 225)));
        assertEquals(2500L, out.getLong(Base64XorKt.decodeText(new byte[]{}, 80)));
        assertFalse("zero fields are left out", out.has(Base64XorKt.decodeText(new byte[]{}, 32)));
    }
}
