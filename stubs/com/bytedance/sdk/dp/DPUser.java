// Stand-in for the content SDK's signed-in user value (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

public class DPUser {
    public long userId;

    public long getUserId() {
        return userId;
    }
}
