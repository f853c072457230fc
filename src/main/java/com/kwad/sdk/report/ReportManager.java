/*
 * Filters and samples page events against a remote strategy config before queuing them for upload.
 * reportEvent checks its inputs and the pause flag, then caches the event until init has run or
 * dispatches it right away. Dispatch runs matchRule on the single SdkUtils worker thread, where
 * the first rule whose device filter, action filter and sampling check all pass decides the
 * event's value and queue flag. One random factor is drawn per process, so a given device passes
 * or fails a rule of a given probability the same way every time.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ReportManager {
    /**
     * Drawn once per process in the range 0 to 1; for example, with 0.42 a rule of probability 0.3
     * is skipped and one of 0.5 is chosen.
     */
    private static final float randomFactor = new Random().nextFloat();
    private StrategyConfig config;
    private DeviceInfo deviceInfo;
    private List<ReportEvent> pendingEvents;
    private ReportListener listener;
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);

    private ReportManager() {
    }

    /**
     * The instance lives in a holder class, so it is made when getInstance is first called.
     */
    public static ReportManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private boolean isAppIdAllowed(StrategyRule.DeviceFilter deviceFilter) {
        List<String> appIds = deviceFilter.appIds;
        // A rule with no app ID list matches any app.
        if (SdkUtils.isEmpty(appIds)) return true;

        for (String appId : appIds) {
            if (TextUtils.equals(deviceInfo.getAppId(), appId)) return true;
        }
        return false;
    }

    public final void init(String configJson, DeviceInfo deviceInfo, ReportListener listener) {
        // Only the first successful call takes effect; if an exception is thrown before
        // initialized is set, a later call can try again.
        if (initialized.get()) return;

        try {
            new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 104)).append(randomFactor);
            SdkUtils.logDebug();

            this.deviceInfo = deviceInfo;
            this.listener = listener;
            // A blank or unparsable config gives null here, and dispatchEvent then drops every
            // event.
            this.config = parseConfig(configJson);

            initialized.set(true);
            // Runs after initialized is set, so events that arrived before init are now dispatched
            // in the order they were cached.
            flushPending();
        } catch (Throwable e) {
            SdkUtils.logError();
        }
    }

    private static boolean isPageUrlAllowed(StrategyRule.ActionFilter actionFilter, String pageUrl) {
        List<String> pageUrlKeywords = actionFilter.pageUrlKeywords;
        if (SdkUtils.isEmpty(pageUrlKeywords)) return true;

        for (String keyword : pageUrlKeywords) {
            // URL keywords match as substrings, whereas event types, page names and device IDs
            // must be equal in full.
            if (pageUrl.contains(keyword)) return true;
        }
        return false;
    }

    private static boolean isPageNameAllowed(StrategyRule.ActionFilter actionFilter, String pageName) {
        List<String> pageNames = actionFilter.pageNames;
        if (SdkUtils.isEmpty(pageNames)) return true;

        for (String name : pageNames) {
            if (TextUtils.equals(pageName, name)) return true;
        }
        return false;
    }

    private void flushPending() {
        // Null means nothing was reported before init, and it stays null afterwards, so a second
        // call does nothing.
        if (pendingEvents == null) return;

        for (ReportEvent event : pendingEvents) {
            dispatchEvent(event);
        }

        pendingEvents.clear();
        pendingEvents = null;
    }

    private void cacheEvent(ReportEvent event) {
        if (pendingEvents == null) {
            pendingEvents = new CopyOnWriteArrayList<>();
        }
        pendingEvents.add(event);
    }

    private void dispatchEvent(final ReportEvent event) {
        // Without a config, at least one rule, device info and a listener, the event is discarded
        // and not cached.
        if (config == null || SdkUtils.isEmpty(config.rules) || deviceInfo == null || listener == null)
            return;

        SdkUtils.execute(new Task() {
            @Override
            public final void doTask() {
                StrategyRule rule = matchRule(config, event);
                if (rule == null) return;
                // The event's value becomes the matched rule's probability, and the event is then
                // queued with a flag that is true only when the rule's actionType is 2.
                event.setValue(rule.probability);

                ActionQueue.addAction(event, rule.actionType == 2);
            }
        });
    }

    private StrategyRule matchRule(StrategyConfig config, ReportEvent event) {
        List<StrategyRule> rules = config.rules;
        if (SdkUtils.isEmpty(rules)) return null;

        // Rules are tried in list order, and the first one that passes every check wins.
        for (StrategyRule rule : rules) {
            if (!isFilterPassed(rule.deviceFilter)) continue;

            if (!matchAction(rule.actionFilter, event)) continue;

            double ratio = rule.probability;
            // Non-positive probabilities are skipped; a missing probability parses as NaN, which
            // also fails the comparison below.
            if (ratio <= 0) continue;

            if (randomFactor <= ratio) return rule;
        }
        return null;
    }

    private boolean isFilterPassed(StrategyRule.DeviceFilter deviceFilter) {
        // The outcome of the device checks is stored in the filter's state, so they are worked out
        // only once for each parsed rule.
        if (deviceFilter.state != StrategyRule.DeviceFilter.STATE_UNKNOWN) {
            return deviceFilter.isAllowed();
        }

        boolean filterAllowed = isAppIdAllowed(deviceFilter)
                && isSdkVersionAllowed(deviceFilter)
                && isDeviceAllowed(deviceFilter);
        deviceFilter.setAllowed(filterAllowed);
        return deviceFilter.isAllowed();
    }

    private boolean matchAction(StrategyRule.ActionFilter actionFilter, ReportEvent event) {
        return isEventTypeAllowed(actionFilter, event.eventName)
                && isPageNameAllowed(actionFilter, event.pageName)
                && isPageUrlAllowed(actionFilter, event.pageUrl);
    }

    private static boolean isEventTypeAllowed(StrategyRule.ActionFilter actionFilter, String eventName) {
        List<String> eventTypes = actionFilter.eventTypes;
        if (SdkUtils.isEmpty(eventTypes)) return true;

        for (String eventType : eventTypes) {
            if (TextUtils.equals(eventName, eventType)) return true;
        }
        return false;
    }

    private boolean isDeviceAllowed(StrategyRule.DeviceFilter deviceFilter) {
        String androidId = deviceInfo.getAndroidId();
        String deviceId = deviceInfo.getDeviceId();
        String imei = deviceInfo.getImei();
        String oaid = deviceInfo.getOaid();

        List<String> deviceIds = deviceFilter.deviceIds;
        // When the list is empty or missing, any device matches; otherwise one entry must equal
        // any of the four identifiers.
        if (SdkUtils.isEmpty(deviceIds)) return true;

        for (String id : deviceIds) {
            if (TextUtils.equals(id, androidId)) return true;
            if (TextUtils.equals(id, deviceId)) return true;
            if (TextUtils.equals(id, imei)) return true;
            if (TextUtils.equals(id, oaid)) return true;
        }
        return false;
    }

    private boolean isSdkVersionAllowed(StrategyRule.DeviceFilter deviceFilter) {
        List<String> versions = deviceFilter.sdkVersions;
        if (SdkUtils.isEmpty(versions)) return true;

        for (String version : versions) {
            if (TextUtils.equals(deviceInfo.getSdkVersion(), version)) return true;
        }
        return false;
    }

    public final synchronized void pause() {
        // While paused, reportEvent drops events outright rather than caching them.
        paused.set(true);
    }

    public final synchronized void resume() {
        paused.set(false);
    }

    public final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public final ReportListener getListener() {
        return listener;
    }

    public final void flush() {
        // Does nothing before init or when the config failed to parse.
        if (!initialized.get()) return;
        if (config == null) return;

        SdkUtils.logDebug();
        ActionQueue.reportIfDue();
    }

    public final long getIntervalTime() {
        return config.getIntervalTime();
    }

    private static StrategyConfig parseConfig(String configJson) {
        try {
            // An empty or null string gives null without an exception.
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject jsonObject = new JSONObject(configJson);
                StrategyConfig config = new StrategyConfig();
                config.parseJson(jsonObject);
                return config;
            }
        } catch (Throwable e) {
            SdkUtils.logError();
        }
        return null;
    }

    public final void reportEvent(String eventName, String pageName, String pageUrl) {
        try {
            // All three fields must be non-empty, or the event is ignored.
            if (TextUtils.isEmpty(eventName)) return;
            if (TextUtils.isEmpty(pageName)) return;
            if (TextUtils.isEmpty(pageUrl)) return;

            if (paused.get()) {
                SdkUtils.logDebug();
                return;
            }

            ReportEvent event = ReportEvent.create()
                    .setEventName(eventName)
                    .setPageName(pageName)
                    .setPageUrl(pageUrl);

            // Before init the event is held in pendingEvents; after init it is dispatched straight
            // away.
            if (initialized.get()) {
                dispatchEvent(event);
            } else {
                SdkUtils.logDebug();
                cacheEvent(event);
            }
        } catch (Throwable e) {
            SdkUtils.logError();
        }
    }

    public static final class InstanceHolder {
        private static final ReportManager INSTANCE = new ReportManager();

        public static ReportManager getInstance() {
            return INSTANCE;
        }
    }
}
