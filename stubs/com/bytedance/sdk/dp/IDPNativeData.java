// Stand-in for the content SDK's native feed item contract (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPNativeData {

    interface Image {
        int getHeight();

        String getUri();

        String getUrl();

        int getWidth();
    }

    interface DPNativeDataListener {
        void onDPError(int code, String msg);

        void onDPNativeDataLoad(List<IDPNativeData> list);
    }
}
