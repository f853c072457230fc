package app.sdk.api;

import org.json.JSONObject;

public interface StatsListener {

    /**
     * 用户特征信息
     * @param success 是否成功
     * @param userId 用户ID
     * @param nickname 用户昵称
     * @param profileUrl 用户头像
     * @param bio 用户描述
     * @param region 用户地区
     */
    void onUserInfo(boolean success, String userId, String nickname, String profileUrl, String bio, String region, String userJson);

    /**
     * 应用会话
     * @param sessionId 会话ID
     * @param appInfo 应用信息
     */
    void onSessionStart(String sessionId, String appInfo);

    /**
     *
     * @param key 事件名称
     * @param params 事件参数
     * @param metadata 事件元数据
     */
    void onTrack(String key, String params, String metadata);

    /**
     * 配置更新
     * @param success 是否成功
     * @param config 配置信息
     */
      void onConfigUpdate(boolean success, JSONObject config);
      void onHeaderUpdate(boolean success, JSONObject config);

}
