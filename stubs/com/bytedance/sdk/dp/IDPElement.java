// Stand-in for the content SDK's element contract (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

import android.view.View;

import java.util.List;

public interface IDPElement {
    void refresh();

    List<IDPNativeData> getApiDatas();

    void showInnerPush();

    String getTitle();

    String getUserName();

    long getPublishTime();

    int getCommentCount();

    View getView();

    void destroy();

    void reportShow();
}
