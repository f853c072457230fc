/*
 * Tracks the current analytics session. startSession assigns a fresh random session id and resets
 * the static event sequence. When launch is true it also keeps a per-day launch counter in the
 * config SharedPreferences. Unless the triggering event is a SessionState, it builds a LaunchEvent
 * stamped with that event's timestamp and appends it to the caller's list. fillCommonFields then
 * stamps later events with the same session id and the next sequence number, so events only carry
 * the current session after startSession has run. sequence and launchTime are static and therefore
 * shared by every instance.
 */
package analytics.startup;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import app.util.crypto.Base64XorKt;
import app.util.device.info.SdkLogger;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

public class SessionManager {

    public static SessionState instance;
    public final EventManager sessionContext;
    public String sessionId;
    /**
     * -1 records that the session was started by a SessionState, the case in which no LaunchEvent
     * is built.
     */
    public long lastEventId = -1;
    public volatile boolean isLaunch;
    /**
     * Set to the triggering event's timestamp when a session starts with launch true, and to 0
     * otherwise.
     */
    public volatile long lastEventTime;
    public long ssid;
    public static long launchTime;
    public SessionEvent activeSession;
    public SessionEvent parentSession;
    /**
     * Reset to 10000 by each startSession and pre-incremented by nextSequence, so the first index
     * after a reset is 10001.
     */
    public static long sequence;
    /**
     * Launches counted on the day in lastDay, starting at 1 and persisted alongside it.
     */
    public int sessionIndex;
    public volatile String firstSessionId;
    public String lastDay;

    public SessionManager(EventManager appContext) {
        this.sessionContext = appContext;
    }

    /**
     * Synchronized because all session fields are rewritten together; returns the LaunchEvent it
     * appended, or null when the event is a SessionState.
     */
    public synchronized LaunchEvent startSession(BaseEvent event, ArrayList<BaseEvent> output, boolean launch) {
        long lastEventId = event instanceof SessionState ? -1 : event.timestamp;
        sessionId = UUID.randomUUID().toString();
        // 仅在第一个启动事件设置
        if (launch && !sessionContext.initialized && TextUtils.isEmpty(firstSessionId)) {
            firstSessionId = sessionId;
        }
        sequence = 10000;
        this.lastEventId = lastEventId;
        isLaunch = launch;
        ssid = 0;
        lastEventTime = 0;
        if (launch) {
            Calendar calendar = Calendar.getInstance();
            // Concatenates year, zero-based month and day of month with no separators to form the
            // day key.
            String day = PrefsUtils.newStringBuilder("")
                    .append(calendar.get(Calendar.YEAR))
                    .append(calendar.get(Calendar.MONTH))
                    .append(calendar.get(Calendar.DAY_OF_MONTH)).toString();
            ConfigStore params = sessionContext.appConfig;
            // The stored day and count are loaded only while lastDay is empty in memory; later
            // launches use the in-memory values.
            if (TextUtils.isEmpty(lastDay)) {
                lastDay = params.configPrefs.getString(NativeStringDecoder.decodeString(new byte[] {}, 150), "");
                sessionIndex = params.configPrefs.getInt(Base64XorKt.decodeText(new byte[] {}, 239), 0);
            }
            // A new day restarts the count at 1, while the same day increments it: a stored count
            // of 2 on the same day becomes 3.
            if (!day.equals(lastDay)) {
                lastDay = day;
                sessionIndex = 1;
            } else {
                sessionIndex++;
            }
            int sessionIdx = sessionIndex;
            params.configPrefs.edit().putString(Base64XorKt.decodeText(new byte[] {}, 248), day)
                    .putInt(Base64XorKt.decodeText(new byte[] {}, 198), sessionIdx).apply();
            lastEventTime = event.timestamp;
        }
        LaunchEvent result = null;
        if (lastEventId != -1) {
            result = new LaunchEvent();
            result.sessionId = sessionId;
            result.resumed = !launch;
            result.eventIndex = nextSequence();
            result.setTimestamp(lastEventId);
            result.sessionState = sessionContext.session.getState();
            result.sessionDetail = sessionContext.session.getDetail();
            result.launchTime = launchTime;
            result.userUniqueId = AppLog.getUserUniqueID();
            result.ssid = AppLog.getSsid();
            result.abSdkVersion = AppLog.getAbSdkVersion();
            int launchFrom;
            // On launch the stored flag defaults to 1 when never written, and reading 1 triggers
            // storing 0 under a decoded key; sessions that are not launches always report 0.
            if (launch) {
                launchFrom = sessionContext.appConfig.configPrefs.getInt(Base64XorKt.decodeText(new byte[] {}, 111), 1);
            } else {
                launchFrom = 0;
            }
            result.firstLaunch = launchFrom;
            if (launch && launchFrom == 1) {
                sessionContext.appConfig.configPrefs.edit().putInt(NativeStringDecoder.decodeString(new byte[] {}, 192), 0).apply();
            }
            output.add(result);
        }
        // Gives AppLog's launch source the value 6 only when no positive value has been set yet.
        if (AppLog.sLaunchFrom <= 0) {
            AppLog.sLaunchFrom = 6;
        }
        Logger2.log(PrefsUtils.newStringBuilder(Base64XorKt.decodeText(new byte[] {}, 80))
                .append(isLaunch ? NativeStringDecoder.decodeString(new byte[] {}, 183) : NativeStringDecoder.decodeString(new byte[] {}, 67))
                .append(Base64XorKt.decodeText(new byte[] {}, 237)).append(sessionId).toString(), null);
        return result;
    }

    /**
     * Only a SessionEvent can be a boot event; any other type, and null, yields false.
     */
    public static boolean isBootEvent(BaseEvent event) {
        if (event instanceof SessionEvent) {
            return ((SessionEvent) event).isBoot();
        }
        return false;
    }

    public synchronized Bundle getBundle(long lastEventTime, long crashTime) {
        Objects.requireNonNull(sessionContext.appConfig.config);
        return null;
    }

    public static long nextSequence() {
        sequence++;
        return sequence;
    }

    /**
     * Null events are ignored. Copies the session id and static launchTime and takes the next
     * sequence number. It initializes and starts SdkLogger with the Application before reading
     * config from SdkLogger.instance.
     */
    public void fillCommonFields(BaseEvent event) {
        if (event != null) {
            event.launchTime = launchTime;
            event.userUniqueId = AppLog.getUserUniqueID();
            event.ssid = AppLog.getSsid();
            event.sessionId = sessionId;
            event.eventIndex = nextSequence();
            event.abSdkVersion = AppLog.getAbSdkVersion();
            Application context = sessionContext.application;
            SdkLogger.init(context);
            SdkLogger.start(context);
            event.sdkConfig = SdkLogger.instance.config;
        }
    }

    public static class SessionState extends BaseStore {
    }

}
