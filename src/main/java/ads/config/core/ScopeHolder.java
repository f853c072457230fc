package ads.config.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * 协程作用域持有者接口
 * <p>
 * Holder for coroutine scope management
 */
public interface ScopeHolder {

    /**
     * 获取协程作用域
     * <p>
     * Gets coroutine scope
     *
     * @return 协程作用域 / Coroutine scope
     */
    CoroutineScope getScope();

    /**
     * 设置启用状态
     * <p>
     * Sets enabled state
     *
     * @param enabled 是否启用 / Whether enabled
     */
    void setEnabled(boolean enabled);
}
