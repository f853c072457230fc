package ads.config.core;

import app.state.bundle.Action2;

/**
 * 布尔回调抽象类
 * <p>
 * Abstract boolean callback with null handling
 */
public abstract class BooleanCallback implements Action2<Boolean> {
    private final Action2<Boolean> callback;

    /**
     * 构造布尔回调
     * <p>
     * Constructs boolean callback
     *
     * @param callback 回调动作 / Callback action
     */
    public BooleanCallback(Action2<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * 获取原始回调
     * <p>
     * Gets original callback
     *
     * @return 回调动作 / Callback action
     */
    public final Action2<Boolean> getCallback() {
        return callback;
    }

    /**
     * 处理布尔值，确保null安全
     * <p>
     * Handles boolean value with null safety
     *
     * @param value 可空的布尔值 / Nullable boolean value
     */
    @Override
    public void accept(Boolean value) {
        boolean result = value != null ? value.booleanValue() : false;
        Action2<Boolean> target = this.callback;
        if (target != null) {
            target.accept(result);
        }
        onResult(result);
    }

    /**
     * 接收处理后的结果
     * <p>
     * Receives the resolved result
     *
     * @param value 回调结果 / Callback result
     */
    public abstract void onResult(boolean value);
}
