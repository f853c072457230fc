/*
 * Builds a ListResponse from a JSON object by reading only its status, message and code. No other
 * field of the object is parsed.
 */
package app.ad.parse;

import app.util.crypto.Base64XorKt;
import app.cache.util.JsonUtils;
import app.net.model2.ListResponse;

import org.json.JSONObject;

public class ItemParser {
    public static ListResponse parseItem(JSONObject obj) {
        ListResponse response = new ListResponse();

        response.setStatus(JsonUtils.getIntOrZero(obj, Base64XorKt.decodeText(new byte[]{}, 189)));
        response.message = JsonUtils.getString(obj, Base64XorKt.decodeText(new byte[]{}, 218));
        response.code = JsonUtils.getString(obj, Base64XorKt.decodeText(new byte[]{}, 248));

        return response;
    }

}
