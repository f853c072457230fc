package app.cleanup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPLuckListener;

/**
 * The reward (luck) pendant of the content pages: the view a page puts over itself for a scene, and the listeners
 * the reward service sets to hear of the pages' events. With the reward service off there is no pendant.
 */
public final class LuckViewHolder {

    public static IDPLuckListener listener;
    public static IDPLuckListener fallbackListener;
    public static IDPLuckListener extraListener;

    private LuckViewHolder() {
    }

    public static View createLuckView(Context context, String scene) {
        DPSdkConfig.LuckConfig config = SdkState.luckConfig;
        if (context == null || config == null || !config.mEnableLuck) {
            return null;
        }
        FrameLayout view = new FrameLayout(context);
        view.setTag(scene);
        return view;
    }
}
