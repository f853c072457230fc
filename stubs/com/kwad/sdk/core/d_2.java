// Stand-in for the ad SDK's short-named JSON converter contract (outside code): a() reads, b() writes.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface d_2 {
    void a(b_2 model, JSONObject json);

    JSONObject b(b_2 model, JSONObject json);
}
