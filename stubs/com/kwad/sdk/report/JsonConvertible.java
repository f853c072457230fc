// Stand-in for the ad SDK reporting library's JSON contract (outside code): a record that writes itself as JSON.
package com.kwad.sdk.report;

import org.json.JSONObject;

public interface JsonConvertible extends com.kwad.sdk.core.JsonModel {
    @Override
    JSONObject toJson();
}
