/*
 * Event that measures its own delivery delay: post stamps startTime and queues the event on the
 * singleton bus, DispatchTask stamps endTime, and toString formats the difference.
 */
package app.eventbus;

import androidx.annotation.NonNull;

import java.util.Locale;

import app.util.crypto.Base64XorKt;

public class TimedEvent {

    public boolean posted;
    public long startTime;
    public long endTime;

    public TimedEvent() {
        this.posted = true;
        this.startTime = 0;
        this.endTime = 0;
    }

    public void post() {
        posted = true;
        this.startTime = System.currentTimeMillis();
        EventBus.getInstance().post(this);
    }

    @NonNull
    @Override
    public String toString() {
        // For startTime 1000 and endTime 1250 the formatted value is 250; while endTime is still 0
        // the result is negative.
        return String.format(Locale.getDefault(), Base64XorKt.decodeText(new byte[]{}, 55), endTime - startTime);
    }
}
