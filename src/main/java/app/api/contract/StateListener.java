package app.api.contract;

/**
 * 状态变化接口
 */
public interface StateListener {

    /**
     * 状态变更事件
     */
    void onStateChanged(boolean isEnable);


}
