/*
 * Runs one upload round for analytics events. It builds a request header from the session payload,
 * then gathers the events parsed from that header plus rows read from the local database. Each
 * record is then posted to URLs derived from the header. An UploadLimiter gates the whole round by
 * level, time window and count. It tightens one level on a server error and relaxes after enough
 * successes or a quiet period. A per-record quota and sampling check from ConfigStore can skip
 * records. Outcomes go back through EventStore.updateEvents.
 */
package analytics.startup;

import android.database.Cursor;

import app.sdk.api.JsonCallback;
import analytics.applog.device.info.SdkLogger;
import analytics.text.codec.core.StringCodec;
import com.bytedance.applog.AppLog;
import com.x.text.StringDecoder;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class EventUploader extends ReportTask {
    public static final long[] DEFAULT_INTERVALS = {10000L};
    public UploadLimiter rateLimiter;

    public EventUploader(EventManager config) {
        super(config);
        // The limiter keeps its level in config.appConfig's configPrefs, written on every level
        // change below.
        this.rateLimiter = new UploadLimiter(StringDecoder.decode(new byte[]{}, 100), config.appConfig);
    }

    @Override
    public long getInterval() {
        // The scheduling interval comes from the app config, not from DEFAULT_INTERVALS.
        return this.configHolder.appConfig.getRefreshInterval();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return StringCodec.decode(new byte[]{}, 104);
    }

    @Override
    public long[] getIntervals() {
        return DEFAULT_INTERVALS;
    }

    @Override
    public boolean upload() {
        long currentTime = System.currentTimeMillis();
        SessionManager sessionManager = this.configHolder.eventBatcher;
        if (sessionManager != null) {
            // The return value is ignored; only the call's effect on the batcher matters here.
            sessionManager.getBundle(currentTime, 50000L);
        }
        EventStore store = this.configHolder.getEventStore();
        JsonUtils payload = this.configHolder.session;
        if (payload.getCount() != 0) {
            String maskedUid = SdkLogger.describe(payload.source);
            // The value is stored before getHeader is called, so the header built below includes
            // it.
            payload.put(StringDecoder.decode(new byte[]{}, 250), maskedUid);
            JSONObject jsonObject = IoUtils.readJson(payload.getHeader());
            if (jsonObject != null) {
                JsonCallback headerCallback = AppLog.getHeaderCustomCallback();
                if (headerCallback != null) {
                    // The custom callback sees the header JSON before events are parsed from it,
                    // so any change it makes affects parseEvents.
                    headerCallback.onData(jsonObject);
                }
                ArrayList<EventRecord> events = store.parseEvents(jsonObject);
                EventStore saveEvents = this.configHolder.getEventStore();
                ConfigStore config = this.configHolder.appConfig;
                ArrayList<EventRecord> finishedEvents = new ArrayList<>();
                ArrayList<EventRecord> failedEvents = new ArrayList<>();
                UploadLimiter rateLimiter = this.rateLimiter;
                rateLimiter.refresh();
                currentTime = System.currentTimeMillis();
                boolean allowed = false;
                // Each limits row is indexed by level: column 0 is the window length in ms, column
                // 2 the rounds allowed per window, and column 1 the successes needed before
                // relaxing. For example, with a 60000 ms window and 3 rounds, the first call after
                // the window expires sets count to 1. Two more calls inside the window raise it to
                // 3, and a fourth is refused.
                if (currentTime - rateLimiter.windowStart >= UploadLimiter.limits[rateLimiter.level][0]) {
                    rateLimiter.count = 1;
                    rateLimiter.windowStart = currentTime;
                    allowed = true;
                } else if (rateLimiter.count < UploadLimiter.limits[rateLimiter.level][2]) {
                    rateLimiter.count++;
                    allowed = true;
                }
                if (allowed) {
                    ArrayList<EventRecord> sendEvents = new ArrayList<>();
                    if (!events.isEmpty()) {
                        sendEvents.addAll(events);
                    }
                    ArrayList<EventRecord> allFileEvents = new ArrayList<>();
                    EventRecord template = (EventRecord) EventStore.eventTypes.get(StringDecoder.decode(new byte[]{}, 251));
                    Cursor cursor = null;
                    try {
                        cursor = saveEvents.dbHelper.getWritableDatabase().rawQuery(StringCodec.decode(new byte[]{}, 72), null);
                        while (cursor.moveToNext()) {
                            // The cursor is read into a fresh clone on each step. Reusing one
                            // object would leave every list entry pointing at the last row.
                            template = (EventRecord) template.clone();
                            template.readCursor(cursor);
                            allFileEvents.add(template);
                        }
                    } catch (Throwable e) {
                        // A failed query is logged and the rows read so far are still sent.
                        Logger2.log(StringCodec.decode(new byte[]{}, 23), e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    Logger2.log(StringCodec.decode(new byte[]{}, 166) + allFileEvents, null);
                    if (!allFileEvents.isEmpty()) {
                        sendEvents.addAll(allFileEvents);
                    }
                    if (sendEvents.size() > 0) {
                        String[] urls = UrlParams.getUrls(this.configHolder, payload.getHeader(), false);
                        for (EventRecord record : sendEvents) {
                            // Records with a null or empty payload skip every check below and are
                            // counted as finished without any request.
                            if (record.payloadBytes != null && record.payloadBytes.length > 0) {
                                // Per-interval quota first, then sampling by the configured rate
                                boolean skipUpload = false;
                                // When pendingCount is positive, a per-interval quota applies.
                                // Within the current interval, readState counts up to maxRetries,
                                // and further records are skipped.
                                if (config.pendingCount > 0) {
                                    long interval = config.getRefreshInterval();
                                    currentTime = System.currentTimeMillis();
                                    if (currentTime < config.lastReadTime + interval) {
                                        if (config.readState < config.maxRetries) {
                                            config.readState++;
                                        } else {
                                            skipUpload = true;
                                        }
                                    } else {
                                        // The mark advances by whole intervals. For example, with
                                        // lastReadTime 0, an interval of 60000 and now 150000, it
                                        // becomes 120000, and readState restarts at 1 for this
                                        // record.
                                        config.lastReadTime += ((currentTime - config.lastReadTime) / interval) * interval;
                                        config.readState = 1;
                                    }
                                }
                                // pendingCount also works as a drop rate in parts per 10000. At
                                // 10000 or more every record is skipped; at 2500, nextInt(10000) <
                                // 2500 skips about a quarter. At zero nothing is dropped here.
                                if (!skipUpload && (config.pendingCount >= 10000 || (config.pendingCount > 0 && config.pendingCount < 10000 && new Random().nextInt(10000) < config.pendingCount))) {
                                    skipUpload = true;
                                }
                                if (skipUpload) {
                                    // Only events that came from the header are marked failed. A
                                    // skipped database row goes into neither list.
                                    if (events.contains(record)) {
                                        failedEvents.add(record);
                                    }
                                    continue;
                                }
                                int status = HttpHelper.fetchConfig(urls, record.payloadBytes, config);
                                // On a server error the limiter moves one level stricter, resets
                                // its counters and persists the level and time with apply. At the
                                // strictest level only successCount is reset.
                                if (HttpHelper.isServerError(status)) {
                                    // Move to a stricter limit level and stop this round
                                    rateLimiter.refresh();
                                    if (rateLimiter.level < UploadLimiter.limits.length - 1) {
                                        long now = System.currentTimeMillis();
                                        rateLimiter.level++;
                                        rateLimiter.count = 1;
                                        rateLimiter.successCount = 0;
                                        rateLimiter.windowStart = now;
                                        rateLimiter.levelChangedTime = now;
                                        rateLimiter.config.configPrefs.edit()
                                                .putLong(rateLimiter.keyPrefix + StringDecoder.decode(new byte[]{}, 168), now)
                                                .putInt(rateLimiter.keyPrefix + StringCodec.decode(new byte[]{}, 250), rateLimiter.level)
                                                .apply();
                                    } else {
                                        rateLimiter.successCount = 0;
                                    }
                                    if (events.contains(record)) {
                                        failedEvents.add(record);
                                    }
                                    // Ending the loop leaves the remaining records in neither list
                                    // for this round.
                                    break;
                                }
                                // Any other non-200 status marks the record failed, whatever its
                                // source.
                                if (status != 200) {
                                    failedEvents.add(record);
                                    continue;
                                }
                                // Relax the limit level after enough successes or a long quiet period
                                rateLimiter.refresh();
                                long now = System.currentTimeMillis();
                                // A success counts toward relaxing only while under the level's
                                // threshold and within 30 minutes (1800000 ms) of the last level
                                // change. Past either limit the level drops by one, and
                                // successCount starts at 1 to count this success. At level 0
                                // nothing changes.
                                if (rateLimiter.successCount < UploadLimiter.limits[rateLimiter.level][1]
                                        && now - rateLimiter.levelChangedTime <= 1800000L) {
                                    rateLimiter.successCount++;
                                } else if (rateLimiter.level > 0) {
                                    long changeTime = System.currentTimeMillis();
                                    rateLimiter.level--;
                                    rateLimiter.count = 1;
                                    rateLimiter.successCount = 1;
                                    rateLimiter.windowStart = changeTime;
                                    rateLimiter.levelChangedTime = changeTime;
                                    rateLimiter.config.configPrefs.edit()
                                            .putLong(rateLimiter.keyPrefix + StringDecoder.decode(new byte[]{}, 41), changeTime)
                                            .putInt(rateLimiter.keyPrefix + StringDecoder.decode(new byte[]{}, 159), rateLimiter.level)
                                            .apply();
                                }
                            }
                            // This line is reached after a 200 response or for an empty-payload
                            // record.
                            finishedEvents.add(record);
                        }
                        if (finishedEvents.size() > 0 || failedEvents.size() > 0) {
                            // The original header events list is passed too, alongside the two
                            // outcome lists.
                            saveEvents.updateEvents(finishedEvents, failedEvents, events);
                        }
                        Logger2.log(StringDecoder.decode(new byte[]{}, 251) + StringCodec.decode(new byte[]{}, 160) + finishedEvents.size() + StringCodec.decode(new byte[]{}, 120) + sendEvents.size(), null);
                        return true;
                    }
                } else {
                    // When the limiter refuses the round, all header events are marked failed and
                    // database rows are left as they are.
                    failedEvents.addAll(events);
                    saveEvents.updateEvents(finishedEvents, failedEvents, events);
                }
                return true;
            }
            // This branch is reached only when the header could not be parsed.
            Logger2.log(StringCodec.decode(new byte[]{}, 223), null);
        }
        return false;
    }
}
