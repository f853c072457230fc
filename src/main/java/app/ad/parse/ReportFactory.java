/*
 * Builds a StringResponse from a JSON object. Status, message and detail come from top-level
 * fields, and four values read from a nested object are packed into a CacheRecord. Every key name
 * is produced at run time by NativeStringDecoder or Base64XorKt rather than written as a literal.
 */
package app.ad.parse;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.cache.util.JsonUtils;
import app.net.model2.StringResponse;
import app.telemetry.model.CacheRecord;

import org.json.JSONObject;

public class ReportFactory {

    public static StringResponse parseStringResponse(JSONObject json) {
        // A null result here makes callers such as ApiTaggedStringCallback fail on isOk and report
        // status -2.
        if (json == null) {
            return null;
        }
        StringResponse response = new StringResponse();
        int status = JsonUtils.getIntOrZero(json, NativeStringDecoder.decode(new byte[]{}, 202));
        String message = JsonUtils.getString(json, NativeStringDecoder.decode(new byte[]{}, 191));
        String detail = JsonUtils.getString(json, Base64XorKt.decode(new byte[]{}, 116));
        response.setStatus(status);
        response.message = message;
        response.detail = detail;
        // The four reads below all take their keys from this nested object rather than from the
        // top-level json.
        JSONObject recordJson = JsonUtils.getJSONObject(json, NativeStringDecoder.decode(new byte[]{}, 28));
        String firstText = JsonUtils.getString(recordJson, Base64XorKt.decode(new byte[]{}, 156));
        long time = JsonUtils.getLongOrZero(recordJson, Base64XorKt.decode(new byte[]{}, 16));
        String secondText = JsonUtils.getString(recordJson, NativeStringDecoder.decode(new byte[]{}, 117));
        int number = JsonUtils.getIntOrZero(recordJson, NativeStringDecoder.decode(new byte[]{}, 195));
        // A record is created on every non-null input, so response.record is set whatever the
        // nested object held.
        response.record = new CacheRecord(firstText, time, secondText, number);
        return response;
    }

}
