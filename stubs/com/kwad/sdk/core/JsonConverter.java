// Stand-in for the ad SDK's JSON converter contract (outside code). Its converters name their read and
// write methods in several ways; each overrides one read and one write form, the others do nothing.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonConverter {
    default void fromJson(JsonModel model, JSONObject json) {
    }

    default void parseJson(JsonModel model, JSONObject json) {
    }

    default void fillFromJson(JsonModel model, JSONObject json) {
    }

    default void parseFields(JsonModel model, JSONObject json) {
    }

    default void parseFrom(JsonModel model, JSONObject json) {
    }

    default void parseFromJson(JsonModel model, JSONObject json) {
    }

    default void readFromJson(JsonModel model, JSONObject json) {
    }

    default void readJson(JsonModel model, JSONObject json) {
    }

    default JSONObject toJson(JsonModel model, JSONObject json) {
        return null;
    }

    default JSONObject buildJson(JsonModel model, JSONObject json) {
        return null;
    }

    default JSONObject writeJson(JsonModel model, JSONObject json) {
        return null;
    }

    default JSONObject writeToJson(JsonModel model, JSONObject json) {
        return null;
    }
}
