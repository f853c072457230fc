// Stand-in for the content SDK's API scene kinds (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

public enum DPApiScene {
    API_STREAM, WINDOW;

    public String getScene() {
        return name();
    }
}
