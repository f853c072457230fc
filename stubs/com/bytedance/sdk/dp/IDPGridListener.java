// Stand-in for the content SDK's grid feed listener (com.bytedance.sdk.dp): every callback does nothing unless overridden.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPGridListener extends IDPNewsListener {
    public void onDPGridItemClick(Map<String, Object> map) {
    }
}
