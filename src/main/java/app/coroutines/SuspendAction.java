package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 接口：挂起操作
 * <p>
 * Interface: Suspending operation
 */
public interface SuspendAction {

    /**
     * 执行挂起操作
     * <p>
     * Execute suspending operation
     *
     * @param cont 协程续体 / Coroutine continuation
     * @return 操作结果 / Operation result
     */
    Object runSuspend(Continuation<? super Unit> cont);
}
