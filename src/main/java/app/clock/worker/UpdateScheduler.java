/*
 * Singleton that starts and stops two delayed jobs through SyncWorker: ChannelSyncWorker for
 * widget updates and TimeTickWorker for background updates. Delays are given in seconds and
 * converted to milliseconds before scheduling. refreshIfNeeded redraws all widgets and then
 * reschedules both jobs, but only when at least one widget exists.
 */
package app.clock.worker;

import java.util.concurrent.TimeUnit;

import app.cache.core.work.SyncWorker;
import app.util3.AppContext;
import app.widget.update.WidgetManager;

/**
 * 小组件更新管理器
 */
public final class UpdateScheduler {
    public static final UpdateScheduler instance;

    static {
        instance = new UpdateScheduler();
    }

    private UpdateScheduler() {

    }

    // 取消后台更新
    public void cancelBackgroundUpdate() {
        SyncWorker.Companion.cancelWork(TimeTickWorker.class);
    }

    // 安排小组件更新
    public void scheduleWidgetUpdate(long delaySeconds) {
        // For example, a delay of 5 seconds becomes 5000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds);
        SyncWorker.Companion.scheduleDelayed(ChannelSyncWorker.class, delayMillis);
    }

    // 安排后台更新
    public void scheduleBackgroundUpdate(long delaySeconds) {
        long delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds);
        SyncWorker.Companion.scheduleDelayed(TimeTickWorker.class, delayMillis);
    }

    public void scheduleAllUpdates() {
        this.scheduleWidgetUpdate(5L);
        // Mask 1 makes the bridge replace the passed 0 with its default, which is also 0, so the
        // background job is scheduled with no delay.
        this.scheduleBackgroundUpdate$default(
                this,
                0L,
                1,
                null
        );
    }

    public void cancelAllUpdates() {
        this.cancelWidgetUpdate();
        this.cancelBackgroundUpdate();
    }

    public void cancelWidgetUpdate() {
        SyncWorker.Companion.cancelWork(ChannelSyncWorker.class);
    }

    /**
     * With no widgets, nothing is redrawn or rescheduled, so the chain of scheduled jobs stops.
     */
    public void refreshIfNeeded() {
        // 只有当有小部件时才在刷新时更新
        if (WidgetManager.INSTANCE.hasWidgets(AppContext.INSTANCE.getContext())) {
            // 立即更新所有小部件
            WidgetManager.INSTANCE.updateAllWidgets();

            // 确保调度继续
            this.scheduleAllUpdates();
        }
    }

    /**
     * This is the default-argument bridge: when bit 0 of mask is set, delaySeconds is replaced by
     * 0 before delegating to scheduleWidgetUpdate.
     */
    public static void scheduleWidgetUpdate$default(
            UpdateScheduler updateScheduler,
            long delaySeconds,
            int mask,
            Object additionalData
    ) {
        if ((mask & 1) != 0) {
            long l = 0L;
            delaySeconds = l;
        }

        updateScheduler.scheduleWidgetUpdate(delaySeconds);
    }

    public static void scheduleBackgroundUpdate$default(
            UpdateScheduler updateScheduler,
            long delaySeconds,
            int mask,
            Object additionalData
    ) {
        if ((mask & 1) != 0) {
            long l = 0L;
            delaySeconds = l;
        }

        updateScheduler.scheduleBackgroundUpdate(delaySeconds);
    }
}
