package ad.video.ui;

import com.bytedance.sdk.dp.core.web.DPWebView;

/** The comment page's scroll listener: the comment panel it belongs to keeps its place while the page scrolls. */
public class AdItemWrapper implements DPWebView.ooOoOooo {

    public final DrawCommentFragment fragment;

    public AdItemWrapper(DrawCommentFragment fragment) {
        this.fragment = fragment;
    }
}
