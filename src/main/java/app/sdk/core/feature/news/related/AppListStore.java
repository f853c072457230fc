/*
 * Builds and reports analytics events from one listing item plus flags and counters fixed at
 * construction. Each send method first requires a non-null config and a non-empty event name,
 * returning false without reporting otherwise. It then creates an EventBuilder with the event
 * name, an action, the source id and the extras, adds fields and calls report, returning true.
 * sendEvent and sendEventWithDuration share their field set and selected-item attachment.
 * sendEventWithCode and sendEventWithMode choose the action from an item flag and add depth and
 * locked fields instead.
 */
package app.sdk.core.feature.news.related;

import android.text.TextUtils;

import com.x.q.NativeStringDecoder;

import app.analytics.event2.EventBuilder;
import app.live.event.EventParamsEnricher;
import app.telemetry.model.ListingItem;
import app.util.crypto.Base64XorKt;

import app.analytics.processor.EventItem;

import java.util.Map;

public class AppListStore {
    public boolean isBlocked = false;
    public ListingItem config;
    public Map<String, Object> extras;
    public String eventName = "";
    public String sourceId;
    public boolean reportedOnce = false;
    public boolean isForeground;
    /**
     * Reported only when isForeground is true.
     */
    public long durationMs;
    public boolean isInitial;
    /**
     * Reported only when positive and the item is not selected.
     */
    public long totalBytes;

    /**
     * Stores every argument as given; the extras map is handed unchanged to each builder this
     * instance creates.
     */
    public AppListStore(String name, ListingItem listingItem, boolean isForeground, long durationMs, boolean isInitial, String source, long totalBytes, Map<String, Object> extraParams) {
        this.eventName = name;
        this.config = listingItem;
        this.isForeground = isForeground;
        this.durationMs = durationMs;
        this.isInitial = isInitial;
        this.sourceId = source;
        this.totalBytes = totalBytes;
        this.extras = extraParams;
    }

    public boolean sendEvent() {
        if (this.config == null || TextUtils.isEmpty(this.eventName)) {
            return false;
        }
        // The second argument is the action passed to the builder; here it is one fixed decoded
        // value.
        EventBuilder eventBuilder = new EventBuilder(this.eventName, NativeStringDecoder.decodeString(new byte[]{}, 129), this.sourceId, this.extras);
        eventBuilder.putLong(Base64XorKt.decodeText(new byte[]{}, 166), this.config.endTime);
        eventBuilder.putString(Base64XorKt.decodeText(new byte[]{}, 25), this.eventName);
        // getEventType reads config, so it is only called after the null check above.
        eventBuilder.putString(NativeStringDecoder.decodeString(new byte[]{}, 200), getEventType());
        if (this.isForeground) {
            eventBuilder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 155), this.durationMs);
        }
        long bytes = this.totalBytes;
        // For example, totalBytes 0 or a selected item leaves this field out, while 512 on an
        // unselected item adds it.
        if (bytes > 0 && !this.config.selected) {
            eventBuilder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 46), bytes);
        }
        ListingItem listingItem = this.config;
        // A selected item instead carries one EventParamsEnricher built from its summary and
        // sortIndex, so bytes and the item attachment never appear together.
        if (listingItem.selected) {
            EventItem[] items = new EventItem[1];
            items[0] = new EventParamsEnricher(listingItem.summary, listingItem.sortIndex);
            eventBuilder.addItems(items);
        }
        eventBuilder.report();
        return true;
    }

    /**
     * Tests the flags in priority order and the first match wins: isInitial, then isForeground,
     * then config.selected, then an exact event-name match, else the default. With isInitial and
     * isForeground both true, the initial value is returned. config must be non-null once the
     * first two flags are false.
     */
    public String getEventType() {
        String type = NativeStringDecoder.decodeString(new byte[]{}, 237);
        if (this.isInitial) {
            type = NativeStringDecoder.decodeString(new byte[]{}, 164);
        } else if (this.isForeground) {
            type = NativeStringDecoder.decodeString(new byte[]{}, 160);
        } else if (this.config.selected) {
            type = NativeStringDecoder.decodeString(new byte[]{}, 68);
        } else if (Base64XorKt.decodeText(new byte[]{}, 203).equals(this.eventName)) {
            type = Base64XorKt.decodeText(new byte[]{}, 18);
        }
        return type;
    }

    public boolean sendEventWithCode() {
        String action;
        if (this.config == null || TextUtils.isEmpty(this.eventName)) {
            return false;
        }
        // The hidden flag alone decides which of two actions this event reports.
        if (this.config.hidden) {
            action = Base64XorKt.decodeText(new byte[]{}, 149);
        } else {
            action = Base64XorKt.decodeText(new byte[]{}, 60);
        }
        EventBuilder eventBuilder = new EventBuilder(this.eventName, action, this.sourceId, this.extras);
        eventBuilder.putString(NativeStringDecoder.decodeString(new byte[]{}, 105), this.eventName);
        eventBuilder.putLong(Base64XorKt.decodeText(new byte[]{}, 132), this.config.endTime);
        eventBuilder.putInt(NativeStringDecoder.decodeString(new byte[]{}, 238), this.config.depth);
        // Locked items get a decoded marker; unlocked ones send an empty string rather than
        // omitting the key.
        eventBuilder.putString(NativeStringDecoder.decodeString(new byte[]{}, 167), this.config.locked ? NativeStringDecoder.decodeString(new byte[]{}, 8) : "");
        eventBuilder.report();
        return true;
    }

    public boolean sendEventWithMode() {
        String action;
        if (this.config == null || TextUtils.isEmpty(this.eventName)) {
            return false;
        }
        // Mirrors sendEventWithCode, but the expanded flag chooses the action and the decoded keys
        // differ.
        if (this.config.expanded) {
            action = Base64XorKt.decodeText(new byte[]{}, 17);
        } else {
            action = Base64XorKt.decodeText(new byte[]{}, 152);
        }
        EventBuilder eventBuilder = new EventBuilder(this.eventName, action, this.sourceId, this.extras);
        eventBuilder.putString(NativeStringDecoder.decodeString(new byte[]{}, 53), this.eventName);
        eventBuilder.putLong(Base64XorKt.decodeText(new byte[]{}, 74), this.config.endTime);
        eventBuilder.putInt(Base64XorKt.decodeText(new byte[]{}, 247), this.config.depth);
        // Locked items get a decoded marker; unlocked ones send an empty string.
        eventBuilder.putString(NativeStringDecoder.decodeString(new byte[]{}, 162), this.config.locked ? NativeStringDecoder.decodeString(new byte[]{}, 7) : "");
        eventBuilder.report();
        return true;
    }

    /**
     * Same fields as sendEvent, plus the caller's duration value.
     */
    public boolean sendEventWithDuration(long duration) {
        if (this.config == null || TextUtils.isEmpty(this.eventName)) {
            return false;
        }
        EventBuilder eventBuilder = new EventBuilder(this.eventName, NativeStringDecoder.decodeString(new byte[]{}, 246), this.sourceId, this.extras);
        eventBuilder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 3), this.config.endTime);
        eventBuilder.putString(NativeStringDecoder.decodeString(new byte[]{}, 89), this.eventName);
        eventBuilder.putString(NativeStringDecoder.decodeString(new byte[]{}, 6), getEventType());
        // Added unconditionally, separate from durationMs, which still depends on isForeground.
        eventBuilder.putLong(Base64XorKt.decodeText(new byte[]{}, 226), duration);
        if (this.isForeground) {
            eventBuilder.putLong(Base64XorKt.decodeText(new byte[]{}, 114), this.durationMs);
        }
        long bytes = this.totalBytes;
        // The same rule as in sendEvent: included only when positive and the item is not selected.
        if (bytes > 0 && !this.config.selected) {
            eventBuilder.putLong(NativeStringDecoder.decodeString(new byte[]{}, 127), bytes);
        }
        ListingItem listingItem = this.config;
        if (listingItem.selected) {
            EventItem[] items = new EventItem[1];
            items[0] = new EventParamsEnricher(listingItem.summary, listingItem.sortIndex);
            eventBuilder.addItems(items);
        }
        eventBuilder.report();
        return true;
    }
}
