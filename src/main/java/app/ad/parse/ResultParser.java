/*
 * Builds a JsonResponse from a JSON object by copying three fields: an integer status read through
 * getIntOrZero, and a message and a code read as strings. The caller checks the result with
 * isOk().
 */
package app.ad.parse;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.cache.util.JsonUtils;
import app.net.model2.JsonResponse;

import org.json.JSONObject;

public class ResultParser {

    public static JsonResponse parse(JSONObject object) {

        JsonResponse response = new JsonResponse();

        response.setStatus(JsonUtils.getIntOrZero(object, NativeStringDecoder.decodeString(new byte[]{}, 172)));
        response.message = JsonUtils.getString(object, Base64XorKt.decodeText(new byte[]{}, 238));
        response.code = JsonUtils.getString(object, NativeStringDecoder.decodeString(new byte[]{}, 10));

        return response;
    }
}
