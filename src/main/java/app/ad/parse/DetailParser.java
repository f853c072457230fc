/*
 * Turns a JSON object into a ModelResponse. Three top-level fields fill its status, message and
 * code. A nested object, when present, becomes an ApiUsage that is set as the response data. Each
 * key comes from one of the two decoder helpers, and each lookup goes through JsonUtils.
 */
package app.ad.parse;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.cache.util.JsonUtils;
import app.net.model2.ModelResponse;
import app.telemetry.model.ApiUsage;

import org.json.JSONObject;

public class DetailParser {

    public static ModelResponse parseDetail(JSONObject obj) {
        ModelResponse response = new ModelResponse();

        response.setStatus(JsonUtils.getIntOrZero(obj, NativeStringDecoder.decodeString(new byte[]{}, 93)));
        response.message = JsonUtils.getString(obj, NativeStringDecoder.decodeString(new byte[]{}, 215));
        response.code = JsonUtils.getString(obj, Base64XorKt.decodeText(new byte[]{}, 159));

        // If the nested object is missing, the method returns the response with only status,
        // message and code read, and data is not assigned here.
        JSONObject item = JsonUtils.getJSONObject(obj, Base64XorKt.decodeText(new byte[]{}, 226));
        if (item != null) {
            ApiUsage detail = new ApiUsage();

            // The whole nested object is kept as payload, so fields that are not copied out below
            // can still be read from it.
            detail.payload = item;
            // These values are read but not kept
            JsonUtils.getIntOrZero(item, NativeStringDecoder.decodeString(new byte[]{}, 198));
            JsonUtils.getString(item, Base64XorKt.decodeText(new byte[]{}, 105));
            JsonUtils.getBooleanOrFalse(item, Base64XorKt.decodeText(new byte[]{}, 70));
            detail.name = JsonUtils.getString(item, NativeStringDecoder.decodeString(new byte[]{}, 80));
            // The double is read with 0.0 as its default, then narrowed to float. A value of 0.1,
            // for example, becomes the nearest float, about 0.100000001.
            detail.ratio = Double.valueOf(JsonUtils.getDouble(item, NativeStringDecoder.decodeString(new byte[]{}, 158), 0.0)).floatValue();
            JsonUtils.getString(item, Base64XorKt.decodeText(new byte[]{}, 229));
            JsonUtils.getString(item, NativeStringDecoder.decodeString(new byte[]{}, 110));
            JsonUtils.getString(item, NativeStringDecoder.decodeString(new byte[]{}, 63));
            // Data is assigned only after name, ratio and payload are set.
            response.data = detail;
        }

        return response;
    }

}
