/*
 * Converts an AdExtraInfo model's tags, a list of strings, and items, a list of ExtraItem models,
 * to and from JSON through JsonConverter. The writer puts both lists in with JsonHelper.putValue.
 * The reader rebuilds both lists from JSON arrays, replacing whatever the model held before.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.theme.AdExtraInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdExtraListParser
  implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return toExtraListsJson((AdExtraInfo) paramJsonModel, paramJSONObject);
  }

  private static JSONObject toExtraListsJson(AdExtraInfo paramAdExtraInfo, JSONObject paramJSONObject) {
    JSONObject localJSONObject = paramJSONObject;
    // A null target gets a new JSONObject, and the filled object is returned.
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 106), paramAdExtraInfo.tags);
    JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 225), paramAdExtraInfo.items);
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseExtraLists((AdExtraInfo) paramJsonModel, paramJSONObject);
  }

  private static void parseExtraLists(AdExtraInfo paramAdExtraInfo, JSONObject paramJSONObject) {
    // A null object leaves both lists unchanged.
    if (paramJSONObject == null) {
      return;
    }
    // The list is always rebuilt, so it is empty rather than null when the array is absent.
    paramAdExtraInfo.tags = new ArrayList();
    JSONArray tagArray = paramJSONObject.optJSONArray(Base64XorKt.decodeText(new byte[0], 225));
    int i;
    if (tagArray != null) {
      i = 0;
      while (i < tagArray.length()) {
        // Each element must be a JSON string, because the cast accepts nothing else. A number or
        // JSON null in the array throws ClassCastException.
        paramAdExtraInfo.tags.add((String) tagArray.opt(i));
        i += 1;
      }
    }
    paramAdExtraInfo.items = new ArrayList();
    JSONArray itemArray = paramJSONObject.optJSONArray(Base64XorKt.decodeText(new byte[0], 69));
    if (itemArray != null) {
      i = 0;
      while (i < itemArray.length()) {
        AdExtraInfo.ExtraItem localExtraItem = new AdExtraInfo.ExtraItem();
        // One ExtraItem is added per slot, even when optJSONObject returns null for a non-object
        // slot.
        localExtraItem.parseJson(itemArray.optJSONObject(i));
        paramAdExtraInfo.items.add(localExtraItem);
        i += 1;
      }
    }
  }
}
