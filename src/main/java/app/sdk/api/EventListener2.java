package app.sdk.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventListener2 {

    /**
     * 事件回调
     * @param category 分类（必传）
     * @param action   行为（必传）
     * @param label    标签（允许为空）
     * @param value    数值
     * @param extra    扩展信息
     */
    void onEvent(@NonNull String category, @NonNull String action, String label, long value, long currentTime, String extra);

    void onEventV3(@NonNull String eventName, @Nullable JSONObject params);
}
