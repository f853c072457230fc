package ad.video.ui;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;

import app.ui.fragment.delegate.BaseFragment;

/**
 * 沉浸式视频流页面: the draw (full-screen video) feed widget that the widget factory hands out.
 */
public class DrawFragment extends BaseFragment {
    public DPWidgetDrawParams drawParams;

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_draw;
    }

    /** Height in dp kept free under a page's controls: the host's bottom offset, never below 0. */
    public static int getBottomBarHeight(int type, int bottomOffset) {
        return Math.max(bottomOffset, 0);
    }
}
