// Stand-in for the ad SDK's web page bridge context (outside code): the page's context and the ad it shows, which
// the page's bridge handlers share.
package com.kwad.sdk.core.webview;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class JsBridgeContext {
    public Context mContext;
    public AdTemplate mAdTemplate;
}
