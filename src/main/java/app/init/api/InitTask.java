package app.init.api;

import android.app.Application;
import android.content.Context;

/**
 * 初始化任务接口
 */
public interface InitTask {
    /**
     * 获取任务优先级
     * @return 优先级
     */
    int getPriority();


    /**
     * @param app Application 实例
     * @param isAgreed 标志位
     */
    void initAsync(Application app, boolean isAgreed);

      /**
     * @param app Application 实例
     * @param context Context 实例
     * @param isAgreed 标志位
     */
    void initWithContext(Application app, Context context, boolean isAgreed);
}
