package app.news.item.ui;

import java.util.List;
import java.util.Map;

import app.thread.pool.BaseTask;

/**
 * Tells the host's news listener, off the main thread, about each item of a page that came in.
 */
public class AdContext extends BaseTask {
    public final NewsOneTabFragment fragment;
    public final List<Map<String, Object>> infos;

    public AdContext(NewsOneTabFragment fragment, List<Map<String, Object>> infos) {
        this.fragment = fragment;
        this.infos = infos;
    }

    @Override
    public void run() {
        if (fragment.widgetParams == null || fragment.widgetParams.mListener == null) {
            return;
        }
        for (Map<String, Object> info : infos) {
            fragment.widgetParams.mListener.onDPClientShow(info);
        }
    }
}
