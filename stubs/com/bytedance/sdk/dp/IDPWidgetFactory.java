// Stand-in for the content SDK's widget factory interface (com.bytedance.sdk.dp); the app's proxy implements it.
package com.bytedance.sdk.dp;

import android.content.Context;

import org.json.JSONObject;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
    IDPWidget createDoubleFeed(DPWidgetGridParams params);
    IDPWidget createGrid(DPWidgetGridParams params);
    IDPWidget createLiveCard(DPWidgetLiveCardParams params);
    void createLiveEntrance(Context context, ILiveEntranceCallback callback);
    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
    IDPWidget createNewsTabs(DPWidgetNewsParams params);
    void enterByApi(DPWidgetNewsParams params, String payload, IEnterListener listener);
    void enterNewsDetail(DPWidgetNewsParams params, long groupId, String from);
    void enterVideoDetail(DPWidgetVideoParams params, long groupId, String from);
    String getApiParams();
    String getApiParams(DPApiScene scene);
    void loadBanner(DPWidgetBannerParams params, Callback callback);
    void loadBubble(DPWidgetBubbleParams params, Callback callback);
    void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback);
    void loadInnerPush(DPWidgetInnerPushParams params, Callback callback);
    void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener);
    void loadNativeVideo(DPWidgetVideoParams params, IDPNativeData.DPNativeDataListener listener);
    void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback);
    void loadTextChain(DPWidgetTextChainParams params, Callback callback);
    void loadUniversalVideo(DPWidgetUniversalParams params, Callback callback);
    void loadVideoCard(DPWidgetVideoCardParams params, Callback callback);
    void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback);
    void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback);
    void notifyUserInfo(DPUser user);
    void pushNews(DPWidgetNewsParams params);
    void uploadLog(String tag, String event, JSONObject data);

    interface Callback {
        void onError(int code, String msg);

        void onSuccess(Object data);
    }

    interface IEnterListener {
        void onEnterResult(int code, String msg);
    }

    interface ILiveEntranceCallback {
        void onLoad(Object entrance);
    }
}
