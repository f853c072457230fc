// Stand-in for the content SDK's live card listener (com.bytedance.sdk.dp): callbacks do nothing unless overridden.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPLiveCardListener extends IDPNewsListener {
    public void onDPLiveCardScrollTop(Map<String, Object> map) {
    }
}
