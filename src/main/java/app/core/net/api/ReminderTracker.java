/*
 * Counts launches and keeps a timestamp in PrefsStore, exposing both as an immutable ReminderState
 * snapshot. recordLaunch reads the current snapshot through loadState and stores the count plus
 * one. It refreshes the timestamp only while the stored one is unset or within three seconds of
 * now. Both preference keys are decoded once, when the class loads.
 */
package app.core.net.api;

import app.cache.db.PrefsStore;
import app.text.builder.TextHelper;
import app.text.decode.StringDecoder;
import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

public final class ReminderTracker {

    public static final ReminderTracker instance = new ReminderTracker();

    /**
     * Assigned in the static block below, which runs after INSTANCE is created; the empty
     * constructor keeps that order harmless.
     */
    private static final String countKey;
    private static final String timeKey;

    private ReminderTracker() {}

    public final void recordLaunch() {
        ReminderState previous = loadState();
        PrefsStore.INSTANCE.putInt(countKey, previous.getVisits() + 1);

        // A stored time under 3000 ms counts as unset, so with the default 0 the first launch
        // stores the current time. A time stored ten minutes ago is left unchanged; only launches
        // within three seconds of the stored time move it forward.
        if (previous.getLastTime() < 3000L ||
                Math.abs(System.currentTimeMillis() - previous.getLastTime()) < 3000L) {
            PrefsStore.INSTANCE.putLong(timeKey, System.currentTimeMillis());
        }
    }

    /**
     * Missing keys read as count 0 and time 0, which isNew and isRecent treat as a state with no
     * launch recorded.
     */
    public final ReminderState loadState() {
        return new ReminderState(
                PrefsStore.INSTANCE.getInt2(countKey, 0),
                PrefsStore.INSTANCE.getLong2(timeKey, 0L)
        );
    }

    static {
        StringDecoder decoder = StringDecoder.instance;
        countKey = decoder.decodeString082();
        timeKey = decoder.decodeText152();
    }

    public static final class ReminderState {

        private final int count;
        private final long timestamp;

        public ReminderState(int count, long timestamp) {
            this.count = count;
            this.timestamp = timestamp;
        }

        public final long getLastTime() {
            return timestamp;
        }

        /**
         * True before the first recordLaunch, whereas isRepeat needs at least two recorded
         * launches.
         */
        public final boolean isNew() {
            return count <= 0;
        }

        public final boolean isRepeat() {
            return count > 1;
        }

        public final boolean isRecent() {
            // Applies the same three-second rule as recordLaunch, so an unset or just-refreshed
            // timestamp counts as recent.
            if (timestamp < 3000L) {
                return true;
            }
            return Math.abs(System.currentTimeMillis() - timestamp) < 3000L;
        }

        public final int getVisits() {
            return count;
        }

        /**
         * component1 and component2 return the count and the timestamp in constructor order, for
         * destructuring.
         */
        public final int component1() {
            return count;
        }

        public final long component2() {
            return timestamp;
        }

        public final ReminderState copy(int visits, long lastTime) {
            return new ReminderState(visits, lastTime);
        }

        // Mask bit 1 keeps the state's count, bit 2 keeps its timestamp.
        public static ReminderState copyWithDefaults(ReminderState state, int visits, long lastTime, int mask, Object dummy) {
            if ((mask & 1) != 0) visits = state.count;
            if ((mask & 2) != 0) lastTime = state.timestamp;
            return state.copy(visits, lastTime);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReminderState)) return false;
            ReminderState that = (ReminderState) other;
            if (this.count != that.count) return false;
            if (this.timestamp != that.timestamp) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields with the usual 31 multiplier, consistent with equals comparing
            // exactly these two fields.
            int result = Integer.hashCode(count);
            result = 31 * result + Long.hashCode(timestamp);
            return result;
        }

        @Override
        public String toString() {
            // The output is a decoded prefix, the count, a decoded separator, then the timestamp
            // followed by ')'.
            StringBuilder sb = new StringBuilder();
            sb.append(Base64XorKt.decodeText(new byte[]{}, 203));
            sb.append(this.count);
            sb.append(NativeStringDecoder.decodeString(new byte[]{}, 44));
            return TextHelper.appendLongAndChar(sb, this.timestamp, ')');
        }
    }
}
