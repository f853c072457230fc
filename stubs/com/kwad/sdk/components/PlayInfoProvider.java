// Stand-in for the ad SDK's play-info component contract (outside code): the play records a plug-in collects, as
// two arrays.
package com.kwad.sdk.components;

import org.json.JSONArray;

public interface PlayInfoProvider {
    JSONArray[] collectInfoArrays();
}
