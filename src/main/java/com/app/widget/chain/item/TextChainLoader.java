/*
 * Requests text-chain data at most once per instance. The first loadData call sets the requested
 * flag, notifies the listener in params that a request is starting, and logs. It then fills an
 * EventRecord from the params scene and article level and hands it to the StatReporter singleton
 * with a ChainLoadCallback that wraps this loader and the caller's callback.
 */
package com.app.widget.chain.item;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import app.ad.parse.EventRecord;
import app.cache.util.Logger2;
import app.net.util.StatReporter;
import app.util.crypto.Base64XorKt;

public class TextChainLoader {
    public ChainWidget owner;
    public DPWidgetTextChainParams params;
    public boolean requested;

    public TextChainLoader() {
        // Result is discarded; the decoder is still invoked.
        NativeStringDecoder.decodeString(new byte[]{}, 106);
        requested = false;
    }

    public void loadData(IDPWidgetFactory.Callback callback) {
        // The flag is set before any other work and nothing in this class clears it, so every
        // later call does nothing.
        if (!requested) {
            requested = true;
            if (params != null && params.mListener != null) {
                params.mListener.onDPRequestStart(null);
                Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 222), NativeStringDecoder.decodeString(new byte[]{}, 252), null);
            }
            StatReporter reporter = StatReporter.getInstance();
            ChainLoadCallback loadCallback = new ChainLoadCallback(this, callback);
            EventRecord record = EventRecord.createEmpty();
            record.action = NativeStringDecoder.decodeString(new byte[]{}, 132);
            record.title = Base64XorKt.decodeText(new byte[]{}, 2);
            // params must already be assigned here, because the scene and article level are read
            // from it without a null check.
            record.category = params.mScene;
            record.pageCount = params.mArticleLevel.getLevel();
            reporter.reportEvent(loadCallback, record, null);
        }
    }
}
