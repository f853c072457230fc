/*
 * Implements a DPWebView interface while only holding the DrawCommentFragment it was given.
 */
package ad.video.ui;

import com.bytedance.sdk.dp.core.web.DPWebView;

public class InfoFragment implements DPWebView.ooOoOooo {

    public final DrawCommentFragment fragment;

    public InfoFragment(DrawCommentFragment fragment) {
        this.fragment = fragment;
    }
}
