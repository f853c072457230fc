/*
 * Decides whether an event is blocked by comparing usage counters against fixed limits of 100 for
 * each of three counters. The event key is resolved through SyncManager, and a string switch on it
 * picks three counters from a fresh UsageTracker snapshot. Limits carries both the limits and the
 * current counts, and the checks run in the order first, second, third. The first limit reached
 * gives an enabled Outcome with code 500021 and a message with the count and the limit. Otherwise
 * the disabled state is returned, and both results are logged.
 */
package app.chain.resolver;

import ad.space.EventBuilder;
import app.state.bundle.Outcome;
import app.state.bundle.Transform;
import app.platform.monitor.SyncManager;
import app.rules.parse.StatsCounters;
import app.rules.parse.UsageTracker;
import app.log.LogConfig;
import app.logging2.AdLogger;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;
import com.x.q.NativeStringDecoder;

public final class ResultMapper implements Transform<EventBuilder, Outcome> {

    /**
     * Immutable triple used for both limits and current counts; a limit of zero or less turns that
     * check off.
     */
    public static final class Limits {
        private final int first;

        private final int second;

        private final int third;

        public Limits(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public final int getFirst() {
            return this.first;
        }

        public final int getSecond() {
            return this.second;
        }

        public final int getThird() {
            return this.third;
        }

        /**
         * When no limit is positive, apply returns the disabled state without reading any
         * counters.
         */
        public final boolean hasAny() {
            return this.first > 0 || this.second > 0 || this.third > 0;
        }

        @Override
        public String toString() {
            // Text form of the three values, ending with ')', used only in the log lines of apply.
            return TextHelper.appendAndBuild(new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 62)).append(this.first).append(NativeStringDecoder.decodeString(new byte[]{}, 91)).append(this.second).append(NativeStringDecoder.decodeString(new byte[]{}, 33)), this.third, ')');
        }
    }

    /**
     * A fresh logger is created on every call rather than kept in a field.
     */
    public final AdLogger getTag() {
        return LogConfig.createLogger(NativeStringDecoder.decodeString(new byte[]{}, 38));
    }

    @Override
    public Outcome apply(EventBuilder event) {
        // A null event is treated as not blocked, so the disabled state is returned with no
        // logging.
        if (event == null) {
            return Outcome.Companion.getDisabledState();
        }
        Limits config = new Limits(100, 100, 100);
        AdLogger.log(getTag(), NativeStringDecoder.decodeString(new byte[]{}, 159), NativeStringDecoder.decodeString(new byte[]{}, 222) + config, null);
        if (!config.hasAny()) {
            return Outcome.Companion.getDisabledState();
        }
        // Both the resolved key and the snapshot must exist before the switch, because every case
        // reads from them.
        String resolvedKey = SyncManager.resolveKey(event.getEventKey());
        StatsCounters createSnapshot = UsageTracker.Companion.getInstance().createSnapshot(true);
        Limits current;
        // Pick the counters that belong to the resolved key; unknown keys count as zero
        switch (resolvedKey.hashCode()) {
            case -985760068:
                if (resolvedKey.equals(Base64XorKt.decodeText(new byte[]{}, 144))) {
                    current = new Limits(createSnapshot.getPrimaryFirst(), createSnapshot.getPrimarySecond(), createSnapshot.getFailCount());
                    break;
                }
                current = new Limits(0, 0, 0);
                break;
            case -895866265:
                if (resolvedKey.equals(Base64XorKt.decodeText(new byte[]{}, 38))) {
                    current = new Limits(createSnapshot.getSecondaryFirst(), createSnapshot.getSecondarySecond(), createSnapshot.getSecondaryThird());
                    break;
                }
                current = new Limits(0, 0, 0);
                break;
            case 108417:
                if (resolvedKey.equals(Base64XorKt.decodeText(new byte[]{}, 112))) {
                    current = new Limits(createSnapshot.getTertiaryFirst(), createSnapshot.getTertiarySecond(), createSnapshot.getTertiaryThird());
                    break;
                }
                current = new Limits(0, 0, 0);
                break;
            case 112202875:
                if (resolvedKey.equals(Base64XorKt.decodeText(new byte[]{}, 176))) {
                    // In this case the second slot comes from getMaxRetry, not a getter named like
                    // the others.
                    current = new Limits(createSnapshot.getQuaternaryFirst(), createSnapshot.getMaxRetry(), createSnapshot.getQuaternaryThird());
                    break;
                }
                current = new Limits(0, 0, 0);
                break;
            default:
                current = new Limits(0, 0, 0);
                break;
        }
        Outcome outcome;
        // A limit counts as reached when the count equals it. For example, limits (100,100,100)
        // and counts (40,100,150) skip the first check, stop at the second with 100 >= 100, and
        // never report the third.
        if (config.getFirst() > 0 && current.getFirst() >= config.getFirst()) {
            outcome = new Outcome(true, 500021, Base64XorKt.decodeText(new byte[]{}, 29) + current.getFirst() + NativeStringDecoder.decodeString(new byte[]{}, 170) + config.getFirst(), null);
        } else if (config.getSecond() <= 0 || current.getSecond() < config.getSecond()) {
            // Reached only when the first two checks pass, so the third limit is reported only if
            // it alone is reached.
            outcome = (config.getThird() <= 0 || current.getThird() < config.getThird()) ? Outcome.Companion.getDisabledState() : new Outcome(true, 500021, Base64XorKt.decodeText(new byte[]{}, 56) + current.getThird() + Base64XorKt.decodeText(new byte[]{}, 63) + config.getThird(), null);
        } else {
            outcome = new Outcome(true, 500021, Base64XorKt.decodeText(new byte[]{}, 126) + current.getSecond() + NativeStringDecoder.decodeString(new byte[]{}, 238) + config.getSecond(), null);
        }
        // Blocked results log limits, counts and message; others log limits and counts only.
        if (outcome.getEnabled()) {
            AdLogger.log(getTag(), Base64XorKt.decodeText(new byte[]{}, 42), Base64XorKt.decodeText(new byte[]{}, 237) + config + Base64XorKt.decodeText(new byte[]{}, 20) + current + Base64XorKt.decodeText(new byte[]{}, 88) + outcome.getMessage() + "]", null);
        } else {
            AdLogger.log(getTag(), NativeStringDecoder.decodeString(new byte[]{}, 18), NativeStringDecoder.decodeString(new byte[]{}, 8) + config + Base64XorKt.decodeText(new byte[]{}, 1) + current, null);
        }
        return outcome;
    }
}
