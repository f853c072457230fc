package app.dp.content.sdk.core.live;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/**
 * The live module's entry points: live views, the live entrance and live rooms.
 */
public interface AdViewFactory {
    View createLiveView(Context context, int width, int height);

    View createLiveEntrance(Context context, String scene, int width, int height, int style);

    void initLive(DPSdkConfig.LiveConfig liveConfig, Context context);

    void loadEntrance(Context context, IDPWidgetFactory.ILiveEntranceCallback callback);

    void attachLiveView(View view);

    void setLiveListener(DrawEventListener listener);

    void bindLiveEntrance(View view, String roomId, String anchorId, String cover, String title, boolean showTitle, boolean showIcon, boolean autoPlay);

    AdViewController createLiveRoom(Context context, String roomId, String extra);

    boolean checkLive();

    void setLiveVisible(View view, boolean visible);

    boolean isLiveInited();

    LiveData<Boolean> observeLiveStatus(View view);

    LiveData<Boolean> getLiveStatus(View view);

    void releaseLiveView(View view);
}
