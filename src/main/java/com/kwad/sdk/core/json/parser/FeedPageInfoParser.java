/*
 * Converts FeedPageInfo monitoring records to and from JSON, including a nested list of
 * FeedMaterialInfo entries. parseJson and toJson are the JsonConverter entry points; each one
 * casts the model and delegates to a private static worker. Keys come from runtime decoder calls,
 * and reading and writing use separate calls. Reading copies every scalar field and rebuilds the
 * material list. Writing leaves out zero numbers and null or empty strings but passes the list on
 * every call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model that is not a FeedPageInfo fails this cast with a ClassCastException, and the
        // same holds in toJson.
        parseFeedPageInfo((FeedPageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFeedPageInfoJson((FeedPageInfo) model, json);
    }

    /**
     * When json is null nothing is assigned, so the model keeps its earlier values, including its
     * old material list.
     */
    private static void parseFeedPageInfo(FeedPageInfo feedPageInfo, JSONObject json) {
        if (json != null) {
            feedPageInfo.status = json.optInt(Base64XorKt.decodeText(new byte[]{}, 247));
            feedPageInfo.loadStatus = json.optInt(Base64XorKt.decodeText(new byte[]{}, 80));
            feedPageInfo.adNum = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 254));
            feedPageInfo.type = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 116));
            // loadType and the duration fields are read as long; optLong gives 0 for a missing key
            // or a value it cannot convert.
            feedPageInfo.loadType = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 20));
            feedPageInfo.loadDataDuration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 4));
            feedPageInfo.resourceLoadDuration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 193));
            feedPageInfo.materialType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 138));
            feedPageInfo.materialUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 42));
            // optString returns the text of JSONObject.NULL for an explicit null, so that text is
            // stored as empty; extMsg and abParams below get the same treatment.
            if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
                feedPageInfo.materialUrl = "";
            }
            feedPageInfo.renderDuration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 164));
            feedPageInfo.renderType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 62));
            feedPageInfo.expectedRenderType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 211));
            feedPageInfo.convertDuration = json.optLong(Base64XorKt.decodeText(new byte[]{}, 196));
            feedPageInfo.extMsg = json.optString(Base64XorKt.decodeText(new byte[]{}, 221));
            if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
                feedPageInfo.extMsg = "";
            }
            feedPageInfo.abParams = json.optString(Base64XorKt.decodeText(new byte[]{}, 92));
            if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
                feedPageInfo.abParams = "";
            }
            feedPageInfo.callbackType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 38));
            // The list is replaced before the array is looked up, so a missing array leaves an
            // empty list rather than null or stale entries.
            feedPageInfo.materialInfoList = new ArrayList<>();
            JSONArray materialArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 102));
            if (materialArray != null) {
                int i = 0;
                // One entry is added for each array index. A non-object element makes
                // optJSONObject return null, and that null is passed to
                // FeedMaterialInfo.parseJson, but the entry is still added. For example, an array
                // of three items whose second item is a number yields three entries.
                while (i < materialArray.length()) {
                    FeedPageInfo.FeedMaterialInfo feedMaterialInfo = new FeedPageInfo.FeedMaterialInfo();
                    feedMaterialInfo.parseJson(materialArray.optJSONObject(i));
                    feedPageInfo.materialInfoList.add(feedMaterialInfo);
                    i++;
                }
            }
        }
    }

    /**
     * Writes into the given object, or a new one when it is null, and returns it. Each scalar
     * field at 0, and each string that is null or empty, is left out.
     */
    private static JSONObject toFeedPageInfoJson(FeedPageInfo feedPageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 170), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 177), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 89), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 170), feedPageInfo.type);
        }
        // loadType is a long but follows the same skip-if-zero rule as the int fields.
        if (feedPageInfo.loadType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 114), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 2), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 234), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 244), feedPageInfo.materialType);
        }
        String materialUrl = feedPageInfo.materialUrl;
        // A null URL and an empty URL are both skipped.
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 167), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 43), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 109), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 5), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 0), feedPageInfo.convertDuration);
        }
        String extMsg = feedPageInfo.extMsg;
        if (extMsg != null && !extMsg.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 109), feedPageInfo.extMsg);
        }
        String abParams = feedPageInfo.abParams;
        if (abParams != null && !abParams.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 207), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 253), feedPageInfo.callbackType);
        }
        // The material list is passed to putValue on every call, without the empty or null check
        // that the scalar fields get.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 249), feedPageInfo.materialInfoList);
        return json;
    }
}
