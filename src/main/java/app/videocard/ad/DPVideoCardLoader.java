/*
 * Holds back a feed result until the ad cached under slotId is ready, then hands the host a card
 * through callback. The subscriber waits for an AdCacheWriter event with a matching key and posts
 * message 1. onMessage then unsubscribes, clears the handler and calls callback.onSuccess with an
 * AdStatusHelper built from the pending items. That helper's list has ad placeholders mixed in by
 * insertEmptyPlaceholders. The placeholder counters live in fields, so spacing carries over from
 * one batch to the next.
 */
package app.videocard.ad;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.cache.AdCache;
import ad.cache.CacheKey;
import ad.cache.EventReporter;
import app.ads.config2.AppSettings;
import app.cache.util.Logger2;
import app.cache.util.WeakHandler;
import app.eventbus.EventBus;
import app.eventbus.Subscriber;
import app.eventbus.TimedEvent;
import app.ad.express.draw.feed.store.AdCacheWriter;
import app.net.model2.ItemsResponse;
import app.net.util.ErrorMessage;
import app.telemetry.model.ListingItem;
import app.telemetry.model.ReservedAlpha;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class DPVideoCardLoader implements WeakHandler.MessageListener {
  /**
   * itemsSinceAd counts items since the last placeholder. lastAdIndex starts at -1 so the first
   * item counted gets index 0. firstBatch and fillPending mark which spacing rule applies next.
   */
  public boolean loading = false;
  public boolean firstBatch = true;
  public boolean fillPending = true;
  public int itemsSinceAd = 0;
  public int lastAdIndex = -1;

  public int position;
  public boolean enabled = true;
  public LoadResult pendingResult;
  public String slotId;
  public String adUnitId;
  public DPWidgetVideoCardParams cardParams;
  public CacheKey adInfo;
  public CacheKey adSlot;
  public IDPWidgetFactory.Callback callback;

  /**
   * Messages on this handler reach onMessage through the MessageListener this class implements.
   */
  public WeakHandler timeoutHandler = new WeakHandler(Looper.getMainLooper(), this);
  public Subscriber adLoadListener = new Subscriber() {
    @Override public void onEvent(TimedEvent event) {
      if (event instanceof AdCacheWriter) {
        AdCacheWriter adCacheEvent = (AdCacheWriter)event;
        if (slotId == null || !slotId.equals(adCacheEvent.key)) {
          // 回调不一致，说明木有加载到需要的广告
          return;
        }
        // Any queued message 1 is dropped before an immediate one is sent, so onMessage runs once
        // for this event.
        timeoutHandler.removeMessages(1);
        EventBus eventBus = EventBus.getInstance();
        try {
          // Unsubscribing keeps later cache events from posting message 1 again. Any failure while
          // removing is ignored.
          eventBus.subscribers.remove(this);
        } catch (Throwable e) {
        }
        timeoutHandler.sendEmptyMessage(1);
      }
    }
  };

  public static class LoadResult {
    public ItemsResponse result;

    public LoadResult(boolean isRefresh, ItemsResponse result) {
      this.result = result;
    }
  }

  /**
   * Removes the subscriber and clears every queued handler message, so no pending result is
   * delivered after this.
   */
  public static void release(DPVideoCardLoader adHelper) {
    EventBus eventBus = EventBus.getInstance();
    Subscriber listener = adHelper.adLoadListener;
    try {
      eventBus.subscribers.remove(listener);
    } catch (Throwable e) {
    }
    adHelper.timeoutHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onMessage(@NonNull Message msg) {
    if (msg.what == 1) {
      timeoutHandler.removeMessages(1);
      // loading is cleared on every message 1, even when there is no pending result to deliver.
      loading = false;
      // 回调结果
      if(pendingResult != null) {
        Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 54), Base64XorKt.decodeText(new byte[]{}, 192), null);
        // timeout , return pending results
        if(callback != null) {
          EventBus eventBus = EventBus.getInstance();
          Subscriber listener = adLoadListener;
          try {
            eventBus.subscribers.remove(listener);
          } catch (Throwable e) {
          }
          timeoutHandler.removeCallbacksAndMessages(null);
          // The first list is a plain copy of the feed items. The second drops nulls and folders,
          // then adds ad placeholders.
          callback.onSuccess(new AdStatusHelper(
              new ArrayList<>(pendingResult.result.getItems()),
              insertEmptyPlaceholders(removeInvalidItems(pendingResult.result.getItems())),
              cardParams,
              position,
              adSlot,
              adUnitId));
        }
        // Clearing the result means a later message 1 delivers nothing.
        pendingResult = null;
      }
    }
  }

  /** The card from the given feed result, or from the one held back for the ad when none is given; null when none is. */
  public static AdStatusHelper buildCardResult(DPVideoCardLoader loader, ItemsResponse response) {
    if (response == null && loader.pendingResult != null) {
      response = loader.pendingResult.result;
    }
    if (response == null) {
      return null;
    }
    return new AdStatusHelper(new ArrayList<>(response.getItems()),
        loader.insertEmptyPlaceholders(loader.removeInvalidItems(response.getItems())),
        loader.cardParams, loader.position, loader.adSlot, loader.adUnitId);
  }

  /** Stops waiting for the ad and hands the host the card, or the given error code when there is no card. */
  public static void releaseWithCode(DPVideoCardLoader loader, AdStatusHelper card, int code) {
    release(loader);
    loader.loading = false;
    // With the pending result cleared and the handler emptied by release, the host gets exactly
    // one answer from this call.
    loader.pendingResult = null;
    if (loader.callback == null) {
      return;
    }
    if (card != null) {
      loader.callback.onSuccess(card);
    } else {
      loader.callback.onError(code, ErrorMessage.getMessage(code));
    }
  }

  /**
   * Always reports the spacing bounds and lastAdIndex. The map reaches the host's ad listener only
   * when card params, that listener and adSlot are all present.
   */
  public final void reportFillFail(int start, int step, int max) {
    // 上报
    EventReporter.getInstance().reportBounds(adSlot, start, step, max, lastAdIndex);
    // 回调
    if (cardParams != null && cardParams.mAdListener != null && adSlot != null) {
      HashMap<String, Object> map = new HashMap<>();
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 227), adSlot.key);
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 51), start);
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 136), step);
      map.put(NativeStringDecoder.decodeString(new byte[]{}, 248), max);
      cardParams.mAdListener.onDPAdFillFail(map);
    }
  }

  /**
   * Inserts a ReservedAlpha placeholder before an item once enough items have passed and the cache
   * has an ad at index count. count is the number of placeholders added in this call. The first
   * gap is firstAdIndex, the second secondAdIndex - 1, and later gaps adInterval - 1. Example,
   * fresh state with first 3, second 4 and interval 5: items 1 and 2 pass. A placeholder goes
   * before item 3, then another before item 6. After that one goes in each time itemsSinceAd
   * reaches 4.
   */
  public final List<Object> insertEmptyPlaceholders(List<ListingItem> items) {
    if (items == null) {
      return null;
    }
    int adStart = AppSettings.getInstance().store.firstAdIndex;
    int adStep = AppSettings.getInstance().store.adInterval;
    int adMax = AppSettings.getInstance().store.secondAdIndex;
    List<Object> newData = new ArrayList<>();
    int count = 0;
    for (ListingItem item : items) {
      // 穿插广告位
      itemsSinceAd++;
      lastAdIndex += 1;
      // 能够穿插广告
      if (firstBatch && itemsSinceAd >= adStart) {
        firstBatch = false;
        // 有广告
        if(AdCache.getInstance().hasItemAt(adSlot, count)) {
          // 插入广告
          itemsSinceAd = 0;
          newData.add(new ReservedAlpha());
          count += 1;
          lastAdIndex += 1;
        } else {
          // 无广告
          reportFillFail(adStart, adStep, adMax);
        }
      } else if (!firstBatch && fillPending && itemsSinceAd >= adMax - 1) {
        fillPending = false;
        // 有广告
        if(AdCache.getInstance().hasItemAt(adSlot, count)) {
          // 插入广告
          itemsSinceAd = 0;
          newData.add(new ReservedAlpha());
          count += 1;
          lastAdIndex += 1;
        } else {
          // 无广告
          reportFillFail(adStart, adStep, adMax);
        }
      } else if (!firstBatch && !fillPending && itemsSinceAd >= adStep - 1) {
        // 有广告
        if(AdCache.getInstance().hasItemAt(adSlot, count)) {
          // 插入广告
          itemsSinceAd = 0;
          newData.add(new ReservedAlpha());
          count += 1;
          lastAdIndex += 1;
        } else {
          // 无广告
          reportFillFail(adStart, adStep, adMax);
        }
      }
      newData.add(item);
    }
    return newData;
  }

  /**
   * A null or empty list comes back as the same instance. Otherwise a new list holds the items
   * that are non-null and not folders.
   */
  public final List<ListingItem> removeInvalidItems(List<ListingItem> data) {
    if (data == null || data.isEmpty()) {
      return data;
    }
    List<ListingItem> finalData = new ArrayList<>();
    for (ListingItem item : data) {
      if (item != null && !item.isFolder()) {
        finalData.add(item);
      }
    }
    return finalData;
  }
}
