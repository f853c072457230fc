/*
 * Creates the red packet SDK's pendant view for a numeric id and returns it as a plain Android
 * View. The host passed to the constructor is not stored or used.
 */
package app.redpacket.pendant;

import android.content.Context;
import android.view.View;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantWindowFocusListener;

/**
 * 悬浮窗视图创建工厂类
 * 负责创建红包悬浮窗视图
 */
public class PendantViewFactory {
    /**
     * 构造函数
     * @param pendantHost 悬浮窗宿主接口
     */
    public PendantViewFactory(PendantHost pendantHost) {
    }

    /**
     * 创建悬浮窗视图
     * 
     * @param context 上下文环境
     * @param pendantId 悬浮窗ID
     * @return 悬浮窗视图
     */
    public View createPendantView(Context context, int pendantId) {
        // The SDK takes the id as a string, so id 7 is passed as "7".
        IRedPackagePendantView pendantView = RedPackageSDK.createPendantView(context, String.valueOf(pendantId));

        // The anonymous listener overrides nothing, so every callback falls back to the
        // interface's default methods.
        pendantView.setWindowFocusChangedListener(new IRedPackagePendantWindowFocusListener() {});
        
        // If the SDK's object is not a View, this cast throws ClassCastException.
        return (View) pendantView;
    }
}
