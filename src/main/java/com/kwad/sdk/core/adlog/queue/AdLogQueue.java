/*
 * Keeps a bounded, process-wide first-in-first-out queue of ad log entries waiting to be resent,
 * ruled by a config parsed once from AdBrowseConfigService's JSON. enqueue builds a new entry or
 * reuses one, turns it away when its retries are used up, and drops the oldest entry when the
 * queue is full. pollForRetry takes the head, discards it if it is too old and otherwise raises
 * its retry count. scheduleFlush hands draining to AdLogDispatcher. Each step reports to
 * AdLogStats with the current queue size, and a missing or disabled config makes enqueue and
 * scheduleFlush do nothing.
 */
package com.kwad.sdk.core.adlog.queue;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.ConfigProvider;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogDispatcher;
import com.kwad.sdk.core.adlog.listener.AdLogListener;
import com.kwad.sdk.core.adlog.stats.AdLogStats;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseConfigService;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.Task;
import com.x.q.NativeStringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * 广告日志发送队列
 */
public final class AdLogQueue {

    /**
     * Holder idiom: the singleton, and with it the config parse in the constructor, is created on
     * the first getInstance call, and class initialization makes that happen only once.
     */
    private static final class InstanceHolder {
        private static final AdLogQueue INSTANCE = new AdLogQueue();

        public static AdLogQueue getInstance() {
            return INSTANCE;
        }
    }

    public static AdLogQueue getInstance() {
        return AdLogQueue.InstanceHolder.getInstance();
    }

    /**
     * Fixed for the life of the singleton, so later changes to the config JSON are not seen.
     */
    private final AdLogConfig config;
    /**
     * A copy-on-write list, so size and isEmpty reads outside the synchronized methods see a
     * consistent snapshot. Head removal and appending are still synchronized on the queue.
     */
    private final List<AdLogEntry> pendingItems = new CopyOnWriteArrayList<>();

    @Nullable
    private synchronized AdLogEntry pollFirst() {
        if (ListUtils.isEmpty(pendingItems)) {
            return null;
        }

        return pendingItems.remove(0);
    }

    private synchronized void addToQueue(AdLogEntry entry) {
        pendingItems.add(entry);
    }

    /**
     * A null config is treated the same as one whose enabled flag is false.
     */
    private boolean isConfigDisabled() {
        return config == null || !config.enabled;
    }

    /**
     * Does nothing when the config is disabled or the queue is empty. Otherwise it passes a task
     * that calls AdLogDispatcher.flushPending to ExceptionUtils.runOnUiThread. Any throwable is
     * reported and not rethrown.
     */
    public final void scheduleFlush() {
        try {
            if (isConfigDisabled()) {
                return;
            }
            if (ListUtils.isEmpty(pendingItems)) {
                return;
            }

            ExceptionUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    AdLogDispatcher.flushPending();
                }
            });
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    @Nullable
    public final AdLogEntry pollForRetry() {
        AdLogEntry entry = pollFirst();
        if (entry == null) {
            return null;
        }
        AdLogStats.reportPolled(entry, config, pendingItems.size());
        long ageMs = System.currentTimeMillis() - entry.createTime;
        // Multiplying by 1000L keeps the product in long arithmetic.
        if (ageMs > config.maxAgeSeconds * 1000L) {
            AdLogStats.reportExpired(entry, config, pendingItems.size(), ageMs);
            LogManager.i(NativeStringDecoder.decode(new byte[]{}, 248),
                    new StringBuilder(Base64XorKt.decode(new byte[]{}, 234))
                        .append(ageMs)
                        .append(NativeStringDecoder.decode(new byte[]{}, 147))
                        .append(entry)
                        .toString());
            return null;
        }
        // The attempt is counted here at poll time, so an entry that is polled and then passed
        // back to enqueue carries one more attempt each round.
        entry.retryCount += 1;

        AdLogStats.reportRetry(entry, config, pendingItems.size(), ageMs);

        LogManager.i(Base64XorKt.decode(new byte[]{}, 0),
                new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 211)).append(entry).toString());

        return entry;
    }


    /**
     * Passing a previous entry re-queues it. The url, json and listener arguments are then
     * ignored, its createTime and retryCount are kept, and actionType and tag are overwritten. A
     * null prevEntry builds a fresh entry stamped with the current time and a retry count of 0.
     */
    public final void enqueue(@Nullable AdLogEntry prevEntry, String url, JSONObject json,
                              AdLogListener apmStatLog, int actionType, String destResUrl) {
        try {
            if (isConfigDisabled()) {
                return;
            }
            AdLogEntry entry = prevEntry;

            if (entry == null) {
                entry = AdLogEntry.create()
                        .setUrl(url)
                        .setExtraJson(json)
                        .setListener(apmStatLog)
                        .setCreateTime(System.currentTimeMillis());
            }

            entry.setActionType(actionType).setTag(destResUrl);

            AdLogStats.reportReceived(entry, config, pendingItems.size());

            // Example: with maxRetryCount 3, an entry polled three times has retryCount 3, so it
            // is reported and dropped here and not queued again.
            if (entry.retryCount >= config.maxRetryCount) {
                AdLogStats.reportRetryExceeded(entry, config, pendingItems.size());

                LogManager.i(Base64XorKt.decode(new byte[]{}, 209),
                        new StringBuilder(Base64XorKt.decode(new byte[]{}, 66))
                            .append(entry.retryCount)
                            .append(NativeStringDecoder.decode(new byte[]{}, 212))
                            .append(entry)
                            .toString());

                return;
            }

            // When the queue is full, the oldest entry is evicted so the newest is kept. With
            // maxQueueSize 50 and 50 pending, one is removed and the new entry brings the size
            // back to 50.
            if (pendingItems.size() >= config.maxQueueSize) {
                AdLogEntry droppedEntry = pollFirst();
                LogManager.i(Base64XorKt.decode(new byte[]{}, 119),
                        new StringBuilder(Base64XorKt.decode(new byte[]{}, 245))
                            .append(pendingItems.size())
                            .append(Base64XorKt.decode(new byte[]{}, 177))
                            .append(droppedEntry)
                            .toString());

                AdLogStats.reportDropped(droppedEntry, config, pendingItems.size());
            }

            addToQueue(entry);

            LogManager.i(NativeStringDecoder.decode(new byte[]{}, 117),
                new StringBuilder(Base64XorKt.decode(new byte[]{}, 61))
                    .append(pendingItems.size())
                    .append(NativeStringDecoder.decode(new byte[]{}, 97))
                    .append(entry)
                    .toString());

            AdLogStats.reportEnqueued(entry, config, pendingItems.size());
        } catch (Throwable t) {
            // A failure anywhere in enqueue is reported and swallowed, so the caller never sees an
            // exception and the entry may simply not be queued.
            ServiceProvider.reportSdkCaughtException(t);
        }
    }


    /**
     * Parses the config from AdBrowseConfigService's JSON. The ConfigProvider supplies an empty
     * AdLogConfig model for JsonUtils to fill.
     */
    private AdLogQueue() {
        this.config = JsonUtils.parseJson(ServiceProvider.get(AdBrowseConfigService.class)
                        .getConfigJson(),
                new ConfigProvider() {
                    @Override
                    public final JsonModel createModel() {
                        return createConfig();
                    }

                    private AdLogConfig createConfig() {
                        return new AdLogConfig();
                    }
                });
    }
}
