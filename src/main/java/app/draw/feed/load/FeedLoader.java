/*
 * Runs one feed request at a time. load marks the loader busy, tells the draw listener a request
 * began, fills an event record with the scene and article level from params, and passes it to the
 * stat reporter with a LoadCallback. Only LoadCallback clears the loading flag, on success or on
 * error, so any load made before then returns with no effect. feedData must be set before a
 * successful response arrives, because LoadCallback stores the filtered items on it.
 */
package app.draw.feed.load;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import app.ad.parse.EventRecord;
import app.cache.util.Logger2;
import app.net.util.StatReporter;
import app.util.crypto.Base64XorKt;

public class FeedLoader {

    /**
     * Stops requests from overlapping: it is true from the start of load until LoadCallback
     * finishes.
     */
    public boolean loading;
    public FeedWidget feedData;
    public DPWidgetUniversalParams params;

    public FeedLoader() {
        NativeStringDecoder.decodeString(new byte[]{}, 32);
        this.loading = false;
    }

    public void load(IDPWidgetFactory.Callback callback) {
        // With a null callback it only logs an error; no request starts and loading keeps its
        // value.
        if (callback == null) {
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 42);
            String message = NativeStringDecoder.decodeString(new byte[]{}, 34);
            Logger2.error(tag, message, null);
        } else {
            if (this.loading) {
                return;
            }

            // Set before the request goes out, so a nested or repeated call returns at the check
            // above.
            this.loading = true;
            if (this.params != null && this.params.mListener != null) {
                this.params.mListener.onDPRequestStart(null);
                String tag = Base64XorKt.decodeText(new byte[]{}, 84);
                String message = Base64XorKt.decodeText(new byte[]{}, 220);
                Logger2.error(tag, message, null);
            }

            StatReporter statReporter = StatReporter.getInstance();
            // The callback keeps this loader so it can reset loading and store results on
            // feedData.
            LoadCallback loadCallback = new LoadCallback(this, callback);
            EventRecord record = EventRecord.createEmpty();
            record.action = Base64XorKt.decodeText(new byte[]{}, 212);
            record.title = NativeStringDecoder.decodeString(new byte[]{}, 36);
            DPWidgetUniversalParams params = this.params;
            record.category = params.mScene;
            record.pageCount = params.mArticleLevel.getLevel();
            statReporter.reportEvent(loadCallback, record, null);
        }

    }
}
