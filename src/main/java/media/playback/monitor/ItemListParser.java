/*
 * Turns a JSON response holding an array of items into ItemInfo objects, one per element, each
 * filled by ItemInfo.parse.
 */
package media.playback.monitor;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemListParser {
    /**
     * Stays null when the response is null or its array is missing or empty, because the list is
     * created only after those checks.
     */
    public ArrayList<ItemInfo> items;

    public void parse(JSONObject response) throws Throwable {
        if (response == null) return;

        response.optString(Base64XorKt.decodeText(new byte[]{}, 0xfa));
        JSONArray resultArray = response.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 0x88));

        // An empty array returns here too, so callers must treat a null list as no items.
        if (resultArray == null || resultArray.length() <= 0) return;

        items = new ArrayList<>();
        for (int i = 0; i < resultArray.length(); i++) {
            try {
                // getJSONObject throws if an element is not a JSON object, and the rethrow below
                // ends parsing there, leaving the list holding only the items parsed so far.
                JSONObject item = resultArray.getJSONObject(i);
                ItemInfo newItem = new ItemInfo();
                newItem.parse(item);
                items.add(newItem);
            } catch (Exception e) {
                throw e;
            }
        }
    }
}
