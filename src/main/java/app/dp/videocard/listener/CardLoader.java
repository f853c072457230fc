/*
 * Starts a feed request for one video card. It resolves a scene key from the params' scene,
 * falling back to a default key, and packs index, params and key into a new load state. It then
 * hands the stat reporter an event record with the scene and cover size, plus a FeedLoadCallback
 * that carries the state and the caller's callback. Without a callback it only logs an error.
 */
package app.dp.videocard.listener;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import app.net.util.StatReporter;
import app.ad.parse.EventRecord;
import app.cache.util.Logger2;
import app.cache.util.ValueLookup;
import app.util.crypto.Base64XorKt;

public class CardLoader {
    public String sceneKey;

    public void load(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback, int index) {
        // A null params is looked up as an empty scene name, and the lookup ignores case.
        this.sceneKey = ValueLookup.findValueIgnoreCase(params == null ? "" : params.mScene);
        if (TextUtils.isEmpty(this.sceneKey)) {
            // no key found for the scene: fall back to the default one
            this.sceneKey = Base64XorKt.decodeText(new byte[0], 19);
        }
        CardLoadState state = new CardLoadState();
        String str = this.sceneKey;
        state.index = index;
        state.cardParams = params;
        state.tag = str;
        if (callback == null) {
            Logger2.error(Base64XorKt.decodeText(new byte[0], 96), Base64XorKt.decodeText(new byte[0], 104), null);
        } else if (!state.loading) {
            state.loading = true;
            if (params != null && params.mListener != null) {
                params.mListener.onDPRequestStart(null);
                Logger2.error(Base64XorKt.decodeText(new byte[0], 253), Base64XorKt.decodeText(new byte[0], 63), null);
            }
            // Index 0 picks one channel label and every other index picks the other; the label
            // goes into record.title.
            String channel = state.index == 0 ? Base64XorKt.decodeText(new byte[0], 6) : Base64XorKt.decodeText(new byte[0], 177);
            StatReporter reporter = StatReporter.getInstance();
            EventRecord record = EventRecord.createEmpty();
            record.title = channel;
            record.action = state.tag;
            record.category = state.cardParams.mScene;
            record.ratio = state.cardParams.mCoverWidth;
            record.scale = state.cardParams.mCoverHeight;
            reporter.reportEvent(new FeedLoadCallback(state, callback), record, null);
        }
    }
}
