/*
 * Serializable pair of a start timestamp and a boolean outcome, kept under the Gson keys time and
 * result.
 */
package app.stats.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TimedResult implements Serializable {

    @SerializedName("result")
    private final boolean result;

    @SerializedName("time")
    private final long time;

    public TimedResult(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    public final boolean isResult() {
        return this.result;
    }

    public final long getTime() {
        return this.time;
    }

    /**
     * Milliseconds since time, if time came from System.currentTimeMillis; a clock change can make
     * it negative.
     */
    public final long getElapsed() {
        return System.currentTimeMillis() - this.time;
    }

}
