package ads.config.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 主线程协程作用域提供者
 * <p>
 * Main thread coroutine scope provider
 */
public final class MainScopeProvider implements ScopeHolder {

    /**
     * 获取主线程作用域
     * <p>
     * Get main thread scope
     *
     * @return 主线程作用域 / Main thread scope
     */
    @Override
    public CoroutineScope getScope() {
        return CoroutineScopeKt.MainScope();
    }

    /**
     * 设置启用状态（无操作）
     * <p>
     * Set enabled state (no-op)
     *
     * @param enabled 是否启用 / Whether to enable
     */
    @Override
    public void setEnabled(boolean enabled) {}
}
