// Stand-in for the ad SDK's model BaseResponseModel (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class, then lets the model add its own part.
package com.kwad.sdk.core.response.base;

import org.json.JSONObject;

public class BaseResponseModel implements com.kwad.sdk.core.JsonModel {
    @Override
    public void parseJson(JSONObject json) {
        com.kwad.sdk.core.JsonConverterRegistry.read(this, json);
        afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = com.kwad.sdk.core.JsonConverterRegistry.write(this, new JSONObject());
        afterToJson(json);
        return json;
    }

    public void afterParseJson(JSONObject json) {
    }

    public void afterToJson(JSONObject json) {
    }
}
