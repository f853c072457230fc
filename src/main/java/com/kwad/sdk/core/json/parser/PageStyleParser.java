/*
 * Moves a page style's two int fields, ad style and page type, between the model and JSON;
 * fromJson and toJson cast the model and delegate to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import static com.kwad.sdk.utils.JsonHelper.putValue;

import com.kwad.components.core.page.model.PageStyle;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class PageStyleParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel,
            JSONObject json) {
        readStyle((PageStyle) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel,
            JSONObject json) {
        return writeStyle((PageStyle) jsonModel, json);
    }

    /**
     * Returns early on a null JSON and keeps the existing values; otherwise each missing key sets
     * its field to 0 through optInt.
     */
    private static void readStyle(PageStyle pageStyle, JSONObject json) {
        if (json == null) {
            return;
        }
        pageStyle.adStyle = json.optInt(Base64XorKt.decode(new byte[]{}, 22));
        pageStyle.pageType = json.optInt(Base64XorKt.decode(new byte[]{}, 161));
    }

    private static JSONObject writeStyle(PageStyle pageStyle, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zeros are skipped, so a style with adStyle 2 and pageType 0 yields a JSON object with a
        // single entry.
        if (pageStyle.adStyle != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 8), pageStyle.adStyle);
        }
        if (pageStyle.pageType != 0) {
            putValue(json, NativeStringDecoder.decode(new byte[]{}, 240), pageStyle.pageType);
        }
        return json;
    }
}
