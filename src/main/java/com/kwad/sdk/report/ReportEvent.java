/*
 * Holds one reported page event (name, page, URL, a numeric value and a creation timestamp) and
 * turns it into JSON. Instances are built through create() and the chained setters, which each
 * return the same object. ReportManager later overwrites value with the matched rule's
 * probability.
 */
package com.kwad.sdk.report;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ReportEvent implements JsonConvertible {

    public String eventName;
    public String pageName;
    public String pageUrl;
    public double value;
    /**
     * Set once when the object is built, so it records creation time, not the time of dispatch or
     * upload.
     */
    public long timestamp = System.currentTimeMillis();

    public static ReportEvent create() {
        return new ReportEvent();
    }

    public final ReportEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public final ReportEvent setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public final ReportEvent setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public final ReportEvent setValue(double value) {
        this.value = value;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        JsonHelper.putOpt(object, Base64XorKt.decodeText(new byte[]{}, 161), value);
        // Also writes the reciprocal of value rounded to a whole number; for example, a value of
        // 0.25 gives 4.0 and 0.3 gives 3.0.
        JsonHelper.putOpt(object, NativeStringDecoder.decodeString(new byte[]{}, 35), SdkUtils.reciprocalRounded(value));
        JsonHelper.putValue(object, Base64XorKt.decodeText(new byte[]{}, 63), timestamp);
        JsonHelper.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 179), eventName);
        JsonHelper.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 19), pageName);
        JsonHelper.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 124), pageUrl);
        return object;
    }
}
