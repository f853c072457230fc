/*
 * Presenter that starts a live-card load and waits for a cache event whose key matches this card.
 * It then hands the stored result to the attached view on the main thread. attach stores the view
 * and subscribes the receiver. loadCard raises the loading flag, notifies the params listener,
 * records the start time and mode, and reports a request event. When the receiver sees a matching
 * key, it unsubscribes and posts message 1. onMessage then clears loading and delivers
 * pendingResult once. release drops the view, unsubscribes and purges pending messages.
 */
package app.livecard.presenter;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.strings.cipher.KeyedStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import sdk.content.widget.core.base.draw.DrawEventDispatcher;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.dp.content.sdk.core.live.DrawEventListener;
import app.telemetry.model.ListingItem;
import app.net.util.StatReporter;
import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.FragmentLifecycle;
import app.ui.fragment.delegate.ViewRefHolder;
import app.ad.parse.EventRecord;
import app.net.model2.ItemsResponse;
import app.cache.util.Logger2;
import app.cache.util.WeakHandler;
import sdk.text.codec.internal.decode.StringDecoder;

public class LiveCardPresenter extends ViewRefHolder implements Attachable, WeakHandler.MessageListener {
    
    /**
     * Blocks overlapping loads: set in loadCard and cleared only when onMessage handles message 1.
     */
    public boolean loading = false;
    public CacheKey cardCallback;
    public LiveCardRequester cardData;
    public DPWidgetLiveCardParams params;
    public boolean refreshEnabled = true;
    /**
     * Chooses request mode 0 when true and mode 2 when false in loadCard.
     */
    public boolean cacheEnabled = true;
    
    public final DrawEventListener drawEventListener = new DrawEventListener() {};
    
    public Subscriber receiver = new Subscriber() {
        @Override
        public void onEvent(TimedEvent eventObject) {
            if (eventObject instanceof AdCacheWriter) {
                AdCacheWriter loadedEvent = (AdCacheWriter) eventObject;
                // With no cardKey nothing can match, so every cache event is ignored.
                if (cardKey != null) {
                    if (cardKey.equals(loadedEvent.key)) {
                        // Removing before sending leaves at most one message 1 queued, so a burst
                        // of matching events yields one delivery.
                        handler.removeMessages(1);
                        EventBus bus = EventBus.getInstance();
                        Objects.requireNonNull(bus);
                        try {
                            // After the first match the receiver stops getting events until attach
                            // registers it again.
                            bus.subscribers.remove(this);
                        } catch (Throwable e) {
                            // failures while unsubscribing are ignored
                        }
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    };
    
    public String cardKey;
    /**
     * Bound to the main looper, so onMessage runs on the UI thread.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Result waiting to be delivered; null means there is nothing to deliver, and onMessage clears
     * it after handing it over.
     */
    public PendingResult pendingResult;
    
    @Override
    public void release() {
        // With view null, a message still in flight finds no target, because onMessage checks view
        // first.
        view = null;
        EventBus bus = EventBus.getInstance();
        Subscriber receiver = this.receiver;
        Objects.requireNonNull(bus);
        try {
            bus.subscribers.remove(receiver);
        } catch (Throwable e) {
            // failures while unsubscribing are ignored
        }
        // A null token removes every queued callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }
    
    public static class PendingResult {
        public boolean success; public ItemsResponse payload;
        public PendingResult(boolean success, ItemsResponse payload) {
            this.success = success;
            this.payload = payload;
        }
    }
    
    public final List<Object> toObjectList(List<ListingItem> list) {
        // Copies the items into a new list typed as Object; a null input stays null rather than
        // becoming empty.
        return list == null ? null : new ArrayList<Object>(list);
    }
    
    public static class RequestRecord {
        public int mode; public long startTime;
    }
    
    /**
     * Keyed by callback hashCode; each load uses a new callback, so two loads normally produce two
     * separate records.
     */
    public Map<Integer, RequestRecord> requestRecords = new ConcurrentHashMap<>();
    
    @NonNull
    public final RequestRecord getRequestRecord(int hashCode) {
        // Returns the stored record, or creates and stores a new one, so repeated calls with the
        // same hash share one record.
        RequestRecord record = requestRecords.get(hashCode);
        if (record == null) {
            record = new RequestRecord();
            requestRecords.put(hashCode, record);
        }
        return record;
    }
    
    public void loadCard() {
        if (loading) return;
        loading = true;
        if (params != null && params.mListener != null) {
            // Start notification is sent only when both params and its listener are set.
            params.mListener.onDPRequestStart(null);
            Logger2.error(
                    StringDecoder.decode(new byte[] {}, 238), 
                    StringDecoder.decode(new byte[] {}, 193), 
                    null);
        }
        String target;
        int requestMode;
        if (cacheEnabled) {
            target = StringDecoder.decode(new byte[] {}, 51);
            requestMode = 0;
        } else {
            requestMode = 2;
            target = KeyedStringDecoder.decode(new byte[] {}, 33);
        }
        LiveCardCallback requestCallback = new LiveCardCallback(this, false);
        RequestRecord requestRecord = getRequestRecord(requestCallback.hashCode());
        // elapsedRealtime is monotonic, so later durations are not skewed by wall-clock changes.
        requestRecord.startTime = SystemClock.elapsedRealtime();
        requestRecord.mode = requestMode;
        // The loader name looked up for cardCallback is reported as the request source.
        String source = AdCache.getInstance().getLoaderName(cardCallback);
        EventRecord request = EventRecord.createEmpty();
        request.action = StringDecoder.decode(new byte[] {}, 140);
        request.url = target;
        request.source = source;
        StatReporter.getInstance().reportEvent(requestCallback, request, null);
    }
    
    public void registerListener() {
        Logger2.debug(KeyedStringDecoder.decode(new byte[] {}, 48), StringDecoder.decode(new byte[] {}, 49));
        // Registers the draw listener with the shared dispatcher; nothing shown here removes it.
        DrawEventDispatcher.instance.addListener(drawEventListener);
    }
    
    @Override
    public void onMessage(Message msg) {
        // Only message 1 is handled; any other message is ignored.
        if (msg.what == 1) {
            handler.removeMessages(1);
            // Cleared even when no view or result exists, so a later loadCard can start.
            loading = false;
            if (view != null && pendingResult != null) {
                Logger2.error(StringDecoder.decode(new byte[] {}, 101), 
                        KeyedStringDecoder.decode(new byte[] {}, 88), 
                        null);
                ((ResultListener) view).onLoaded(pendingResult.success, toObjectList(pendingResult.payload.getItems()));
                // Clearing ensures one result is delivered at most once.
                pendingResult = null;
            }
        }
    }
    
    @Override
    public void attach(FragmentLifecycle fragment) {
        // The fragment must implement ResultListener or this cast throws.
        view = (ResultListener) fragment;
        // Pairs with the unsubscribe in release and in the receiver; calling attach again after
        // release subscribes anew.
        EventBus.getInstance().register(receiver);
    }
    
}
