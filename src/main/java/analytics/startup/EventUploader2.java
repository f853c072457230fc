/*
 * Funnels event records through one private HandlerThread. sendMessage posts a record under a
 * message code, and handleMessage filters codes 100 and 102 for repeats before handing accepted
 * records to persistEvent. persistEvent stores each record in the session's event store and
 * schedules an upload 500 ms later. That upload packs all stored events into one compressed JSON
 * body, removes them from the store, and re-persists them when the HTTP result is not 200. The
 * records map, key set and last SSID are only touched inside handleMessage, so that single thread
 * owns them.
 */
package analytics.startup;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.net.logging.facade.LogFacade;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import com.bytedance.applog.AppLog;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventUploader2 implements Handler.Callback {
    private static final int MSG_SEND_EVENT = 102;
    private static final int MSG_UPLOAD_EVENTS = 106;

    /**
     * When null, persistEvent discards records and uploads are skipped.
     */
    public EventManager session;
    public Handler handler;
    /**
     * Payload keys seen by code 102, only ever added to, never cleared.
     */
    public Set<String> seenKeys;
    /**
     * Maps each payload key to the most recent code-100 record carrying it, for the age and value
     * comparisons.
     */
    public Map<String, EventRecord> pendingRecords;
    /**
     * SSID observed at the previous code 100 or 102 message, shared by both codes.
     */
    public String lastSsid = "";

    public static class EventRecord {
        public long timestamp;
        public String name;
        public JSONObject payload;

        public EventRecord(long timestamp, String name, JSONObject payload) {
            this.timestamp = timestamp;
            this.name = name;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return PrefsUtils.newStringBuilder(Base64XorKt.decodeText(new byte[]{}, 173)).append(timestamp)
                    .append(Base64XorKt.decodeText(new byte[]{}, 118)).append(name).append('\'')
                    .append(Base64XorKt.decodeText(new byte[]{}, 95)).append(payload)
                    .append('}').toString();
        }
    }

    /**
     * Returns true for every code, so the Handler never falls through to its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        EventRecord record;
        switch (msg.what) {
            case 100:
                record = (EventRecord) msg.obj;
                // True when AppLog's SSID equals the one seen at the previous 100 or 102 message.
                boolean ssidMatch = lastSsid != null
                        && lastSsid.equals(AppLog.getSsid());
                lastSsid = AppLog.getSsid();
                boolean changed = false;
                boolean valuesEqual = true;

                Iterator<String> iterator = record.payload.keys();
                // A key with no stored record marks the record as changed and unequal. Otherwise
                // it counts as changed when the stored record is at least 60000 ms old, and as
                // unequal when the whole payloads differ. A comparison that throws leaves the
                // record counted as equal. An empty payload skips the loop, leaving changed false
                // and valuesEqual true.
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    EventRecord previous;
                    if (!pendingRecords.containsKey(key) || pendingRecords.get(key) == null) {
                        changed = true;
                        valuesEqual = false;
                    } else {
                        previous = pendingRecords.get(key);
                        long ts = previous.timestamp;
                        changed = changed || (System.currentTimeMillis() - ts >= 60000L);
                        try {
                            if (!DeviceIdUtils.jsonObjectValuesEqual(record.payload,
                                    previous.payload, null)) {
                                valuesEqual = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Stored even when the record is later dropped, so the 60-second window is
                    // measured from the latest record's timestamp. Example: records at 0 s and 50
                    // s, then a repeat at 100 s is only 50 s old and is still dropped.
                    pendingRecords.put(key, record);
                }

                // Dropped only when the SSID is unchanged, no key is new or stale, and the
                // payloads match; the three flags are logged.
                if (ssidMatch && !changed && valuesEqual) {
                    StringBuilder sb = new StringBuilder();
                    TextHelper.appendBoolValue(new byte[]{}, 229, sb, ssidMatch);
                    TextHelper.appendDecodedBool(new byte[]{}, 146, sb, changed);
                    sb.append(NativeStringDecoder.decodeString(new byte[]{}, 36))
                            .append(valuesEqual);
                    LogFacade.warnTagged(NativeStringDecoder.decodeString(new byte[]{}, 42),
                            sb.toString());
                    break;
                }
                persistEvent(record);
                break;

            case MSG_SEND_EVENT:
                record = (EventRecord) msg.obj;
                // Despite the name, this is true when the SSID is unchanged.
                boolean ssidChanged = lastSsid != null
                        && lastSsid.equals(AppLog.getSsid());
                lastSsid = AppLog.getSsid();

                // Stays true only if every key was already known; all keys are added either way,
                // so an empty payload also counts as known.
                boolean keysExist = true;
                Iterator<String> keyIt = record.payload.keys();
                while (keyIt.hasNext()) {
                    String key = keyIt.next();
                    if (!seenKeys.contains(key)) {
                        keysExist = false;
                    }
                    seenKeys.add(key);
                }

                // Once a key set has been seen, a record using only those keys is persisted again
                // only after the SSID differs from the last message.
                if (ssidChanged && keysExist) {
                    StringBuilder sb = new StringBuilder();
                    TextHelper.appendBoolValue(new byte[]{}, 237, sb, ssidChanged);
                    sb.append(Base64XorKt.decodeText(new byte[]{}, 249)).append(keysExist);
                    LogFacade.warnTagged(Base64XorKt.decodeText(new byte[]{}, 105),
                            sb.toString());
                    break;
                }
                persistEvent(record);
                break;

            // Codes 103 to 105 persist without any filtering.
            case 103:
                persistEvent((EventRecord) msg.obj);
                break;

            case 104:
                persistEvent((EventRecord) msg.obj);
                break;

            case 105:
                persistEvent((EventRecord) msg.obj);
                break;

            case MSG_UPLOAD_EVENTS:
                // Uploads only when the session status is nonzero, and stops when the store
                // returns nothing.
                if (session != null && session.session.getStatus() != 0) {
                    ArrayList<BaseEvent> events = session.getEventStore().queryEvents();
                    if (events.isEmpty()) {
                        break;
                    }
                    try {
                        JSONObject body = new JSONObject();
                        body.put(NativeStringDecoder.decodeString(new byte[]{}, 211),
                                Base64XorKt.decodeText(new byte[]{}, 188));
                        body.put(NativeStringDecoder.decodeString(new byte[]{}, 146),
                                AppLog.getHeader());
                        body.put(NativeStringDecoder.decodeString(new byte[]{}, 204),
                                HttpHelper.lastReport);
                        body.put(Base64XorKt.decodeText(new byte[]{}, 129),
                                System.currentTimeMillis() / 1000L);

                        JSONArray eventsArray = new JSONArray();
                        for (BaseEvent evt : events) {
                            eventsArray.put(evt.toJson());
                        }
                        body.put(Base64XorKt.decodeText(new byte[]{}, 39), eventsArray);

                        byte[] compressed = DeviceIdUtils.compressString(body.toString());
                        // Events leave the store before the request and go back on a non-200 code,
                        // so the next upload message retries them. A JSONException is thrown
                        // before removal, which leaves the store as it was.
                        session.getEventStore().removeEvents(events);
                        String[] tokens = {session.getConfig().scheme};
                        int code = HttpHelper.fetchConfig(tokens, compressed, session.appConfig);
                        if (code != 200) {
                            session.getEventStore().persist(events); // revert on failure
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Wraps the record as EventData, naming it by a decoded prefix plus record.name, with the
     * payload as a string. It fills the common fields, reports the event, and persists it as a
     * one-item batch; every call schedules its own upload message.
     */
    public final void persistEvent(EventRecord record) {
        if (session == null) {
            return;
        }

        EventData eventData = new EventData(
                PrefsUtils.newStringBuilder(
                                Base64XorKt.decodeText(new byte[]{}, 207))
                        .append(record.name)
                        .toString(),
                record.payload.toString());

        ArrayList<BaseEvent> batch = new ArrayList<>();
        session.eventBatcher.fillCommonFields(eventData);
        session.reportEvent(eventData);
        batch.add(eventData);
        session.getEventStore().persist(batch);

        // upload shortly after storing
        Message msg = handler.obtainMessage(MSG_UPLOAD_EVENTS);
        handler.sendMessageDelayed(msg, 500L);
    }

    /**
     * Handler messages run serially on this new thread's looper, with this object as the callback.
     */
    public EventUploader2(EventManager session) {
        this.session = session;
        HandlerThread thread = new HandlerThread(
                NativeStringDecoder.decodeString(new byte[]{}, 188));
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);

        pendingRecords = new HashMap<>();
        seenKeys = new HashSet<>();
    }

    /**
     * Callable from any thread. Codes 100 to 105 cast msg.obj to EventRecord and read it, so they
     * need a non-null record, while 106 ignores it.
     */
    public final void sendMessage(int what, EventRecord record) {
        handler.sendMessage(handler.obtainMessage(what, record));
    }
}
