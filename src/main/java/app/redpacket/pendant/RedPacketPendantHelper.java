/*
 * Static wrappers around RedPackageSDK. start and stop log a message built from the task key, then
 * pass the key to the SDK. isTaskDone passes the SDK's flag through. showTips2 and hideTips2
 * search a container for the pendant view: the container itself, then its first child, then that
 * child's first child when it is a FrameLayout. They call showTips or hideTips on the first
 * pendant view they find. showTips2 logs along its branches, except when the container is neither
 * kind; hideTips2 logs nothing.
 */
package app.redpacket.pendant;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;
import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import app.cache.util.Logger2;

/**
 * 红包悬浮窗助手类
 * 负责红包任务的启动、停止及显示各类提示信息
 */
public class RedPacketPendantHelper {

    /**
     * 启动红包任务
     * @param taskKey 任务唯一标识
     */
    public static void start(String taskKey) {
        StringBuilder builder = new StringBuilder();
        // The decoded prefix and the key go into a fresh builder, and the result is the log
        // message; logging happens before the SDK call.
        String message = TextHelper.appendDecodedAndReturn(new byte[]{}, 73, builder, taskKey);
        Logger2.debug(NativeStringDecoder.decodeString(new byte[]{}, 85), message);
        RedPackageSDK.start(taskKey);
    }

    /**
     * Mirrors start with a different decoded prefix, then asks the SDK to stop that key.
     */
    public static void stop(String taskKey) {
        StringBuilder builder = new StringBuilder();
        String message = TextHelper.appendDecodedTextReturn(new byte[]{}, 145, builder, taskKey);
        Logger2.debug(NativeStringDecoder.decodeString(new byte[]{}, 253), message);
        RedPackageSDK.stop(taskKey);
    }

    /**
     * Takes no task key, so the result is whatever single flag the SDK reports.
     */
    public static boolean isTaskDone() {
        return RedPackageSDK.isTaskDone();
    }

    /**
     * Shows the tip for taskKey with a duration argument of 3000 on the first pendant view found.
     * Only child index 0 is checked at each level, so a pendant view at any other index is never
     * reached.
     */
    public static void showTips2(String taskKey, View viewContainer) {
        // A null container is logged and ignored. In hideTips2 the instanceof tests reject null on
        // their own.
        if (viewContainer == null) {
            Logger2.debug(
                    Base64XorKt.decodeText(new byte[]{}, 26),
                    NativeStringDecoder.decodeString(new byte[]{}, 104)
            );
            return;
        }
        
        // 根据不同的容器类型显示提示
        if (viewContainer instanceof IRedPackagePendantView) {
            // 直接是悬浮窗视图
            Logger2.debug(Base64XorKt.decodeText(new byte[]{}, 178), Base64XorKt.decodeText(new byte[]{}, 218));
            ((IRedPackagePendantView) viewContainer).showTips(taskKey, 3000L);
            return;
        }
        
        // getChildAt(0) returns null for an empty FrameLayout. Null fails both instanceof tests
        // below, so that case ends in the final log branch.
        if (viewContainer instanceof FrameLayout) {
            View secondLayer = ((FrameLayout) viewContainer).getChildAt(0);
            
            if (secondLayer instanceof IRedPackagePendantView) {
                // 二级容器是悬浮窗视图
                Logger2.debug(NativeStringDecoder.decodeString(new byte[]{}, 81), Base64XorKt.decodeText(new byte[]{}, 164));
                ((IRedPackagePendantView) secondLayer).showTips(taskKey, 3000L);
                return;
            }
            
            if (secondLayer instanceof FrameLayout) {
                // 三级容器，查找悬浮窗视图
                Logger2.debug(NativeStringDecoder.decodeString(new byte[]{}, 58), NativeStringDecoder.decodeString(new byte[]{}, 86));
                
                // This is the deepest level searched. A pendant view nested one FrameLayout
                // further down is logged as not found.
                View thirdLayer = ((FrameLayout) secondLayer).getChildAt(0);
                if (thirdLayer instanceof IRedPackagePendantView) {
                    // 三级容器中找到了悬浮窗视图
                    Logger2.debug(Base64XorKt.decodeText(new byte[]{}, 50), Base64XorKt.decodeText(new byte[]{}, 247));
                    ((IRedPackagePendantView) thirdLayer).showTips(taskKey, 3000L);
                } else {
                    // 三级容器中未找到悬浮窗视图
                    Logger2.debug(
                            NativeStringDecoder.decodeString(new byte[]{}, 76),
                            Base64XorKt.decodeText(new byte[]{}, 102)
                    );
                }
            } else {
                // 二级容器不是三级容器也不是悬浮窗视图
                Logger2.debug(
                        NativeStringDecoder.decodeString(new byte[]{}, 57),
                        NativeStringDecoder.decodeString(new byte[]{}, 233)
                );
            }
        }
    }

    /**
     * Uses the same three-level, first-child-only search as showTips2, without logging. If no
     * pendant view is found, nothing happens.
     */
    public static void hideTips2(View viewContainer) {
        // 根据不同的容器类型隐藏提示
        if (viewContainer instanceof IRedPackagePendantView) {
            // 直接是悬浮窗视图
            ((IRedPackagePendantView) viewContainer).hideTips();
            return;
        }
        
        // Example: for FrameLayout > FrameLayout > pendant view, hideTips is called on the third
        // level; a non-FrameLayout container that is not a pendant view is ignored.
        if (viewContainer instanceof FrameLayout) {
            View secondLayer = ((FrameLayout) viewContainer).getChildAt(0);
            
            if (secondLayer instanceof IRedPackagePendantView) {
                // 二级容器是悬浮窗视图
                ((IRedPackagePendantView) secondLayer).hideTips();
                return;
            }
            
            if (secondLayer instanceof FrameLayout) {
                // 三级容器，查找悬浮窗视图
                View thirdLayer = ((FrameLayout) secondLayer).getChildAt(0);
                if (thirdLayer instanceof IRedPackagePendantView) {
                    // 三级容器中找到了悬浮窗视图
                    ((IRedPackagePendantView) thirdLayer).hideTips();
                }
            }
        }
    }
}
