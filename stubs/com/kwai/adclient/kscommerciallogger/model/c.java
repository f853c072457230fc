// Stand-in for the ad SDK's commercial-logger record (outside code, short names as the callers use them):
// a builder for a realtime (Oz) or batched (OA) record with business type, sub type, category (hs), event (hr)
// and payload (A); OB builds it with its own id (Ot); toString writes the record as JSON.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class c {
    private final String id = UUID.randomUUID().toString();
    private boolean realtime;
    private BusinessType businessType;
    private SubBusinessType subBusinessType;
    private String category;
    private String eventId;
    private JSONObject msg;

    public String Ot() {
        return id;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id).put("realtime", realtime)
                    .putOpt("biz", businessType == null ? null : businessType.name())
                    .putOpt("sub_biz", subBusinessType == null ? null : subBusinessType.name())
                    .putOpt("category", category).putOpt("event_id", eventId).putOpt("msg", msg);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static final class a {
        private final c record = new c();

        private a(boolean realtime) {
            record.realtime = realtime;
        }

        public static a Oz() {
            return new a(true);
        }

        public static a OA() {
            return new a(false);
        }

        public a b(BusinessType type) {
            record.businessType = type;
            return this;
        }

        public a b(SubBusinessType type) {
            record.subBusinessType = type;
            return this;
        }

        public a hs(String category) {
            record.category = category;
            return this;
        }

        public a hr(String eventId) {
            record.eventId = eventId;
            return this;
        }

        public a A(JSONObject msg) {
            record.msg = msg;
            return this;
        }

        public c OB() {
            return record;
        }
    }
}
