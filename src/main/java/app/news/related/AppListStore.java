package app.news.related;

import android.text.TextUtils;

import app.news.item.ui.NewsEventReporter;
import app.telemetry.model.ListingItem;

import java.util.Map;

/**
 * The article page's reading record: the article, the list it was opened from (articleId), whether it was opened
 * from another article's related list (hasSource, with that article's id as sourceCode), the scene and the
 * list's extra data that its reports carry.
 */
public class AppListStore {
    public final String articleId;
    public final ListingItem item;
    public final boolean hasSource;
    public final long sourceCode;
    public final String scene;
    public final Map<String, Object> extraMap;

    public AppListStore(String articleId, ListingItem item, boolean hasSource, long sourceCode, boolean hasPlayUrl,
                        String scene, long rootId, Map<String, Object> extraMap) {
        this.articleId = articleId;
        this.item = item;
        this.hasSource = hasSource;
        this.sourceCode = sourceCode;
        this.scene = scene;
        this.extraMap = extraMap;
    }

    public boolean isValid() {
        return item != null && !TextUtils.isEmpty(articleId);
    }

    public boolean isReady() {
        return isValid();
    }

    public boolean isReadyState() {
        return isValid();
    }

    /** The label of where the article was entered from. */
    public String getKeyword() {
        return NewsEventReporter.resolveLabel(articleId, hasSource);
    }

    /** Whether the time read is told to the host: a valid record read for some time. */
    public boolean shouldReport(long readMillis) {
        return isValid() && readMillis > 0;
    }
}
