package com.kwad.sdk.report.model;

import static org.junit.Assert.assertEquals;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;

public class KwadEventPayloadTest {
    // A telemetry payload puts each entry and its count under one head object.
    @Test
    public void payloadWritesEntriesAndCountUnderItsHead() throws Exception {
        EventPayload payload = new EventPayload();
        payload.entries = new ArrayList<>();
        ItemListEntry entry = new ItemListEntry();
        entry.key = "launch";
        entry.value = 3;
        payload.entries.add(entry);
        payload.number = 7;

        JSONObject head = payload.toJson().getJSONObject(NativeStringDecoder.decode(new byte[]{}, 57));
        assertEquals(3, head.getInt("launch"));
        assertEquals(7, head.getInt(Base64XorKt.decode(new byte[]{}, 50)));
    }
}
