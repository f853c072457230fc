/*
 * Holds the state of one detail request: a loading flag, the source item, the host that receives
 * results, and pageUrl taken from the item's playUrl, left null when no item is given.
 */
package news.detail.callback;

import app.news.related.NewsItemData;

public class RequestHolder {
    public boolean loading = false;
    public NewsItemData callback;
    public Host host;
    public String pageUrl;

    public RequestHolder(NewsItemData callback, Host host) {
        this.callback = callback;
        this.host = host;
        if (callback != null) {
            pageUrl = callback.playUrl;
        }
    }

    public interface Host {
    }
}
