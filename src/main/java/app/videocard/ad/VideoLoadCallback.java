/*
 * Handles the result of a video listing request for a DPVideoCardLoader, passing it to the widget
 * callback and, when the card params carry one, to the draw listener. On success the request stops
 * loading, its batch state is reset on refresh, and a first batch waits in pendingResult until the
 * ad cache has an item for the slot. Otherwise the items are cleaned, padded with placeholders and
 * delivered at once as an AdStatusHelper. On error the request is released and both listeners get
 * the failure code.
 */
package app.videocard.ad;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.cache.AdCache;
import ad.cache.AdMessageHandler;
import app.cache.util.Logger2;
import app.net.model2.ItemsResponse;
import app.net.util.Callback2;
import app.net.util.ErrorMessage;
import app.telemetry.model.ListingItem;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class VideoLoadCallback implements Callback2 {
     /**
      * mode and the loader's slot and unit id are passed on unchanged to AdStatusHelper; refresh
      * decides whether the loader's batch state is reset.
      */
     public VideoLoadCallback(DPVideoCardLoader req, IDPWidgetFactory.Callback callback, boolean refresh, int mode) {
        this.request = req;
        this.callback = callback;
        this.refresh = refresh;
        this.mode = mode;
    }
    @Override
    public void onSuccess(Object data) {
        ItemsResponse response = (ItemsResponse) data;
        // The loading flag is cleared before any branch, so it is already false when a batch is
        // held back or reported empty.
        request.loading = false;
        List<ListingItem> items = response.getItems();
        Logger2.error(Base64XorKt.decodeText(new byte[]{}, 223), Base64XorKt.decodeText(new byte[]{}, 205) + items.size(), null);
        // An empty list is reported to the widget callback as error -3; the request is not
        // released on this path.
        if (items.size() == 0) {
            IDPWidgetFactory.Callback callback1 = callback;
            callback1.onError(-3, ErrorMessage.getMessage(-3));
        } else {
            // A refresh starts a new first batch: the counter since the last ad is zeroed and any
            // result still held from an earlier load is dropped.
            if (refresh) {
                request.firstBatch = true;
                request.fillPending = true;
                request.itemsSinceAd = 0;
                request.pendingResult = null;
            }
            if (request.firstBatch && !AdCache.getInstance().hasItemAt(request.adSlot, 0)) {
                // keep the result until the ad cache has an item for this slot
                request.pendingResult = new DPVideoCardLoader.LoadResult(refresh, response);
                // Message 1 is sent after 500 ms plus the ad handler's initial delay, so with an
                // initial delay of 300 ms the held result waits 800 ms.
                request.timeoutHandler.sendEmptyMessageDelayed(1, 500L + AdMessageHandler.getInstance().getInitialDelay());
            } else {
                DPVideoCardLoader.release(request);
                request.loading = false;
                // AdStatusHelper gets a copy of the raw items and, separately, the list with
                // invalid items removed first and placeholders inserted after.
                AdStatusHelper batchResult = new AdStatusHelper(new ArrayList<ListingItem>(items), request.insertEmptyPlaceholders(request.removeInvalidItems(items)), request.cardParams, mode, request.adSlot, request.adUnitId);
                callback.onSuccess(batchResult);
            }
            // The draw listener is told about every successful response, whether or not the batch
            // was held back.
            DPWidgetVideoCardParams videoCardParams = this.request.cardParams;
            if (videoCardParams != null) {
                IDPDrawListener drawListener = videoCardParams.mListener;
                if (drawListener != null) {
                    List<ListingItem> items1 = response.getItems();
                    if (items1.isEmpty()) {
                        drawListener.onDPRequestFail(-3, ErrorMessage.getMessage(-3), null);
                        String msg = Base64XorKt.decodeText(new byte[]{}, 3);
                        StringBuilder builder = new StringBuilder();
                        TextHelper.logErrorWithCode(new byte[]{}, 174, builder, -3, msg, null);
                    } else {
                        // One map is filled per item; putAndAddNewMap returns the map the next
                        // item writes into, and dataList collects the filled maps.
                        ArrayList<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
                        HashMap video = new HashMap<>();
                        for (ListingItem item : items1) {
                            video.put(Base64XorKt.decodeText(new byte[]{}, 252), response.code);
                            video.put(Base64XorKt.decodeText(new byte[]{}, 12), item.endTime);
                            video.put(NativeStringDecoder.decodeString(new byte[]{}, 45), item.title);
                            TextHelper.putHolderValue(item, video, NativeStringDecoder.decodeString(new byte[]{}, 155));
                            TextHelper.putHolderSecondary(item, video, Base64XorKt.decodeText(new byte[]{}, 27));
                            video.put(Base64XorKt.decodeText(new byte[]{}, 222), item.retryCount);
                            // The id entry is written only when the item has meta.
                            if (item.meta != null) {
                                video.put(Base64XorKt.decodeText(new byte[]{}, 33), item.meta.id);
                            }
                            video.put(NativeStringDecoder.decodeString(new byte[]{}, 12), item.resolvePath());
                            video.put(Base64XorKt.decodeText(new byte[]{}, 233), item.active);
                            video = TextHelper.putAndAddNewMap(video, NativeStringDecoder.decodeString(new byte[]{}, 211), item.comments, dataList, video);
                        }
                        drawListener = this.request.cardParams.mListener;
                        drawListener.onDPRequestSuccess(dataList);
                        String msg;
                        StringBuilder builder;
                        // The index advances to whatever logMapAndSum returns when given i and 1;
                        // each pass logs the index and the map found at it.
                        for (int i = 0; i < dataList.size(); i = TextHelper.logMapAndSum((Map) TextHelper.appendDecodedListItem(new byte[]{}, 159, builder, dataList, i), builder, msg, null, i, 1)) {
                            msg = Base64XorKt.decodeText(new byte[]{}, 28);
                            builder = new StringBuilder();
                            TextHelper.appendDecodedInt(new byte[]{}, 27, builder, i);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onError(int code, String msg, @Nullable Object data) {
        // The cast happens before the null check, which is fine because data may be null.
        ItemsResponse response = (ItemsResponse) data;
        String tag = Base64XorKt.decodeText(new byte[]{}, 16);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedNumber(new byte[]{}, 145, builder, code);
        TextHelper.logErrorWithMessage(new byte[]{}, 27, builder, msg, tag, null);
        request.loading = false;
        // The request is released before the widget callback hears the error.
        DPVideoCardLoader.release(request);
        callback.onError(code, msg);
        DPWidgetVideoCardParams videoCardParams = this.request.cardParams;
        if (videoCardParams != null) {
            IDPDrawListener videoListener = videoCardParams.mListener;
            if (videoListener != null) {
                // Without a response the draw listener gets no extra data; with one it gets a map
                // holding only the response code.
                if (response == null) {
                    videoListener.onDPRequestFail(code, msg, null);
                    String tag2 = NativeStringDecoder.decodeString(new byte[]{}, 184);
                    StringBuilder builder2 = new StringBuilder();
                    TextHelper.appendDecodedInt(new byte[]{}, 198, builder2, code);
                    TextHelper.logFailureWithMessage(new byte[]{}, 96, builder2, msg, tag2, null);
                } else {
                    HashMap<String, Object> videoItems = new HashMap<>();
                    videoItems.put(NativeStringDecoder.decodeString(new byte[]{}, 105), response.code);
                    this.request.cardParams.mListener.onDPRequestFail(code, msg, videoItems);
                    String tag2 = Base64XorKt.decodeText(new byte[]{}, 251);
                    StringBuilder builder2 = new StringBuilder();
                    TextHelper.appendDecodedNumber(new byte[]{}, 9, builder2, code);
                    TextHelper.appendDecodedString(new byte[]{}, 162, builder2, msg);
                    TextHelper.logMapError(new byte[]{}, 133, builder2, videoItems, tag2, null);
                }
            }
        }
    }
    public final DPVideoCardLoader request;
    public final boolean refresh;
    public final IDPWidgetFactory.Callback callback;
    public final int mode;
}
