/*
 * Holds one batched analytics report. initFields fills it from a header, a session, a user and
 * several event arrays. toJson assembles these into one JSON object, and toBytes turns the result
 * into the byte payload that fillValues writes into a database row. readCursor goes the other way:
 * it loads id, timestamp, payload and flags from a row and clears the JSON and info fields, so a
 * record read back carries its content only in payloadBytes. toJson also reads
 * EventManager.currentInstance and reads and resets AppLog.sLaunchFrom, so its output depends on
 * global state at call time.
 */
package analytics.startup;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends BaseEvent {
    public static final int TYPE_PAGE;

    static {
        TYPE_PAGE = 0;
    }

    public byte[] payloadBytes;

    public JSONObject header;

    public int flags;

    public UserInfo user;

    public SessionInfo session;

    public JSONArray pendingEvents;

    public JSONArray eventList;

    public long firstTime;

    public JSONArray launchEvents;

    public long pageTime;

    public JSONArray pages;

    public long lastTime;

    public JSONArray extraEvents;

    /**
     * bodies and times must each have at least three elements, or this throws
     * ArrayIndexOutOfBoundsException. Index 0 feeds eventList and firstTime, index 1 feeds
     * launchEvents and pageTime, and index 2 feeds pages and lastTime. The timestamp is reset to 0
     * whatever the inputs.
     */
    public void initFields(JSONObject header, SessionInfo session, UserInfo user,
                           JSONArray pendingEvents, JSONArray[] bodies, long[] times, JSONArray extras) {
        setTimestamp(0L);
        this.header = header;
        this.session = session;
        this.user = user;
        this.pendingEvents = pendingEvents;
        this.eventList = bodies[0];
        this.firstTime = times[0];
        this.launchEvents = bodies[1];
        this.pageTime = times[1];
        this.pages = bodies[2];
        this.lastTime = times[2];
        this.extraEvents = extras;
    }

    @Override
    public BaseEvent fromJson(@NonNull JSONObject jsonObject) {
        Logger2.log(Base64XorKt.decodeText(new byte[]{}, 105), null);
        return null;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Base64XorKt.decodeText(new byte[]{}, 200), Base64XorKt.decodeText(new byte[]{}, 132));
        jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 251), this.header);
        JSONObject reportParams = ReportParams.params;
        jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 158), reportParams);
        // Seconds since the epoch, truncated, not milliseconds.
        long now = System.currentTimeMillis() / 1000L;
        jsonObject.put(Base64XorKt.decodeText(new byte[]{}, 22), now);
        if (this.session != null) {
            JSONArray sessionArray = new JSONArray();
            sessionArray.put(this.session.toJson());
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 238), sessionArray);
        }
        if (this.user != null) {
            JSONObject userJson = this.user.toJson();
            // A null pendingEvents counts as zero entries, so the loop is skipped and no pending
            // key is added to the user object.
            int pendingCount = (this.pendingEvents != null) ? this.pendingEvents.length() : 0;
            JSONArray pendingArray = new JSONArray();
            for (int i = 0; i < pendingCount; ++i) {
                JSONArray item = new JSONArray();
                // Each pending entry is a string that is parsed twice: once as the outer object,
                // then again from one of its string fields. A missing field gives an empty string,
                // and org.json then throws JSONException, which propagates out of toJson.
                JSONObject outer = new JSONObject(this.pendingEvents.optString(i));
                JSONObject inner = new JSONObject(outer.optString(NativeStringDecoder.decodeString(new byte[]{}, 145)));
                item.put(0, inner.optString(NativeStringDecoder.decodeString(new byte[]{}, 248), ""));
                // A missing duration defaults to 0 and is sent as 0. For example, 1500 ms becomes
                // (1500+999)/1000 = 2, and exactly 1000 ms stays 1.
                int millis = inner.optInt(NativeStringDecoder.decodeString(new byte[]{}, 88), 0);
                // milliseconds rounded up to whole seconds
                item.put(1, (millis + 999) / 1000);
                pendingArray.put(item);
            }
            if (pendingCount > 0) {
                userJson.put(Base64XorKt.decodeText(new byte[]{}, 39), pendingArray);
            }
            // The launch source is sent only if positive and is then cleared, so only the first
            // toJson call after it is set reports it.
            int launchFrom = AppLog.sLaunchFrom;
            if (launchFrom > 0) {
                userJson.put(NativeStringDecoder.decodeString(new byte[]{}, 142), launchFrom);
                AppLog.sLaunchFrom = 0;
            }
            JSONArray userArray = new JSONArray();
            userArray.put(userJson);
            jsonObject.put(Base64XorKt.decodeText(new byte[]{}, 208), userArray);
        }
        int eventCount = (this.eventList != null) ? this.eventList.length() : 0;
        if (eventCount > 0) {
            jsonObject.put(Base64XorKt.decodeText(new byte[]{}, 229), this.eventList);
        }
        int pendingCount2 = (this.pendingEvents != null) ? this.pendingEvents.length() : 0;
        // With no EventManager instance the merge below runs. With one, it runs only when
        // appConfig.status is 1, and then a null config throws NullPointerException.
        boolean enabled = true;
        EventManager mgr = EventManager.currentInstance;
        if (mgr != null) {
            ConfigStore cfg = mgr.appConfig;
            if (cfg.status == 1) {
                Objects.requireNonNull(cfg.config);
                enabled = true;
            } else {
                enabled = false;
            }
        }
        if (enabled) {
            if (this.launchEvents == null) {
                // When launchEvents is null it becomes the same array object as pendingEvents, not
                // a copy.
                this.launchEvents = this.pendingEvents;
            } else if (pendingCount2 > 0) {
                int j = 0;
                while (j < pendingCount2) {
                    // The pending entries are appended to the stored launchEvents array itself, so
                    // they stay in it after this call returns.
                    this.launchEvents.put(this.pendingEvents.get(j));
                    j++;
                }
            }
        }
        // Counted after the merge, so this count and the logged count include any appended pending
        // entries.
        int launchCount = (this.launchEvents != null) ? this.launchEvents.length() : 0;
        if (launchCount > 0) {
            jsonObject.put(Base64XorKt.decodeText(new byte[]{}, 221), this.launchEvents);
        }
        int pageCount = (this.pages != null) ? this.pages.length() : 0;
        if (pageCount > 0) {
            jsonObject.put(Base64XorKt.decodeText(new byte[]{}, 184), this.pages);
        }
        int extraCount = (this.extraEvents != null) ? this.extraEvents.length() : 0;
        if (extraCount > 0) {
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 28), this.extraEvents);
        }
        // Builds a one-line log summary of the timestamp, the session, the user and the count of
        // each array sent. Nothing from it goes into the returned JSON.
        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 48));
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 202));
        sb.append(this.timestamp);
        sb.append(Base64XorKt.decodeText(new byte[]{}, 36));
        sb.append((this.session == null) ? NativeStringDecoder.decodeString(new byte[]{}, 81) : this.session);
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 49));
        sb.append((this.user == null) ? Base64XorKt.decodeText(new byte[]{}, 11) : this.user);
        TextHelper.appendIntValue(new byte[]{}, 248, sb, pendingCount2);
        TextHelper.appendIntValue(new byte[]{}, 128, sb, eventCount);
        TextHelper.appendDecodedNumber(new byte[]{}, 211, sb, launchCount);
        TextHelper.appendDecodedNumber(new byte[]{}, 234, sb, pageCount);
        TextHelper.appendDecodedNumber(new byte[]{}, 131, sb, extraCount);
        sb.append(Base64XorKt.decodeText(new byte[]{}, 41));
        Logger2.log(sb.toString(), null);
        return jsonObject;
    }

    @Override
    public void onReported(@NonNull JSONObject jsonObject) {
        Logger2.log(Base64XorKt.decodeText(new byte[]{}, 24), null);
    }

    @NonNull
    @Override
    public String getTableName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 225);
    }

    @Override
    public void fillValues(@NonNull ContentValues contentValues) {
        Long timestamp = this.timestamp;
        // The timestamp and the payload are the only values written to the row.
        contentValues.put(Base64XorKt.decodeText(new byte[]{}, 2), timestamp);
        // toBytes rebuilds the payload from the current fields, so those fields must still be
        // populated. A record loaded by readCursor has them cleared.
        byte[] bytes = this.toBytes();
        contentValues.put(Base64XorKt.decodeText(new byte[]{}, 58), bytes);
    }

    @Override
    public String getIdString() {
        // The numeric row id as a decimal string.
        return String.valueOf(this.id);
    }

    @Override
    public List<String> getColumns() {
        return Arrays.asList(new String[]{});
    }

    public byte[] toBytes() {
        // Cleared first, so payloadBytes is null if building the bytes fails.
        this.payloadBytes = null;

        try {
            String text = this.toJsonObject().toString();
            // The encoded form of the JSON text is cached in payloadBytes and also returned.
            byte[] temp = DeviceIdUtils.compressString(text);
            this.payloadBytes = temp;
            return temp;
        } catch (OutOfMemoryError e) {
            // report the stored entries together with the failure
            StringBuilder sb = new StringBuilder();

            // On OutOfMemoryError, the non-null EventStore entries are joined with a separator to
            // form the exception message.
            for (int i = 0; i < EventStore.entries.length; ++i) {
                EventStore.Entry entry = EventStore.entries[i];
                if (entry != null) {
                    sb.append(entry.toString());
                    sb.append(Base64XorKt.decodeText(new byte[]{}, 9));
                }
            }
            // Rethrown unchecked with the original error kept as the cause, so callers see a
            // RuntimeException rather than the OutOfMemoryError.
            throw new RuntimeException(sb.toString(), e);
        }
    }

    @Override
    public int readCursor(@NonNull Cursor cursor) {
        // Expects the column order id, timestamp, payload, flags at indexes 0 to 3.
        this.id = cursor.getLong(0);
        this.timestamp = cursor.getLong(1);
        this.payloadBytes = cursor.getBlob(2);
        this.flags = cursor.getInt(3);
        // Resets the tag and every parsed field so that no values remain from earlier use of this
        // object. firstTime, pageTime and lastTime are left unchanged.
        this.tag = "";
        this.header = null;
        this.session = null;
        this.user = null;
        this.pendingEvents = null;
        this.eventList = null;
        this.launchEvents = null;
        this.pages = null;
        this.extraEvents = null;
        // Four columns were consumed from the cursor.
        return 4;
    }
}
