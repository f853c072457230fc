// Stand-in for the ad SDK's JSON model contract (outside code). A model reads itself from JSON and
// writes itself back through the converter registered for its class (JsonConverterRegistry).
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel {
    default void parseJson(JSONObject json) {
        JsonConverterRegistry.read(this, json);
    }

    default JSONObject toJson() {
        return JsonConverterRegistry.write(this, new JSONObject());
    }
}
