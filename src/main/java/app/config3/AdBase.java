package app.config3;

import androidx.fragment.app.Fragment;
import app.download.model.Outcome;
import app.download.model.ResultCallback;
import app.reader.chapter.model.ChapterInfo;
import app.reader.chapter.model.KeyValuePair;
import java.util.List;

/** The content pages' router: FragmentRouter hands each call to the one registered (FragmentRouter2 until then). */
public interface AdBase {
    Fragment createFragment(String id, String additionalData);

    Fragment createFragmentAt(int index, String title);

    boolean hasPendingState();

    void fetchList(KeyValuePair entry, int delayMs, ResultCallback<Outcome<List<ChapterInfo>>> callback);

    void fetchPage(int page, ResultCallback<Outcome<List<KeyValuePair>>> callback);

    void loadMore(int page, ResultCallback<Outcome<List<ChapterInfo>>> callback);

    void refreshList(ResultCallback<Outcome<List<ChapterInfo>>> callback);

    boolean isLoading();

    boolean hasMore();

    void observeRefreshing(ResultCallback<Boolean> callback);
}
