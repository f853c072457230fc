// Stand-in for the content SDK's privacy controller (com.bytedance.sdk.dp): the host says which device ids may be read,
// and hands its own values where they may not. By default every id may be read and none is handed.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getImsi() {
        return null;
    }
}
