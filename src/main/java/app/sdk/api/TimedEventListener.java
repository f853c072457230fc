package app.sdk.api;

import org.json.JSONObject;

public interface TimedEventListener {

    /**
     * 请求成功
     * @param time 当前时间戳
     * @param tag 请求标签
     * @param data 请求结果
     */
    void onSuccess(long time, String tag, JSONObject data);

    /**
     * 请求失败
     * @param time 当前时间戳
     * @param tag 请求标签
     */
    void onFailure(long time, String tag);

}
