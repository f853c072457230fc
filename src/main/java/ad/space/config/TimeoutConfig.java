/*
 * Holds five integer limits for ad requests: a parallel request count and four wait or timeout
 * values, filled from JSON through the Gson key names on each field. All fields are final, so a
 * changed configuration is a new object made by copy, or by copyDefaults, which uses mask bits to
 * choose, field by field, between an old value and a new one. equals and hashCode both use exactly
 * the five fields, so configs with the same numbers act as one key in hash collections.
 */
package ad.space.config;

import com.google.gson.annotations.SerializedName;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeoutConfig {
    /**
     * Gson fills these final fields by reflection from the snake_case JSON keys, so renaming a
     * Java field is harmless but changing a key string stops existing payloads from mapping onto
     * it.
     */
    @SerializedName("parallel_num")
    private final int parallelNum;                 // 并发请求数量
    @SerializedName("single_res_wait_time")
    private final int singleResWaitTime;         // 等待时间
    @SerializedName("total_req_out_time")
    private final int totalReqOutTime;           // 总请求超时时间
    @SerializedName("bidding_req_wait_time")
    private final int biddingReqWaitTime;
    @SerializedName("top_wait")
    private final int topWait;

    /**
     * No range checks are done; zero or negative values are stored as given.
     */
    public TimeoutConfig(int parallelNum, int singleResWaitTime, int totalReqOutTime, int biddingReqWaitTime, int topWait) {
        this.parallelNum = parallelNum;
        this.singleResWaitTime = singleResWaitTime;
        this.totalReqOutTime = totalReqOutTime;
        this.biddingReqWaitTime = biddingReqWaitTime;
        this.topWait = topWait;
    }

    public final int getTopWait() {
        return topWait;
    }

    public final int getParallelNum() {
        return parallelNum;
    }

    public final int getBiddingReqWaitTime() {
        return biddingReqWaitTime;
    }

    public final int getSingleResWaitTime() {
        return singleResWaitTime;
    }

    public final int getTotalReqOutTime() {
        return totalReqOutTime;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static TimeoutConfig copyDefaults(TimeoutConfig config, int parallelNum, int singleResWaitTime, int totalReqOutTime, int biddingReqWaitTime, int topWait, int mask, Object marker) {
        // Mask bit values are 1 parallelNum, 2 singleResWaitTime, 4 totalReqOutTime, 8
        // biddingReqWaitTime, 16 topWait; for example mask 5 keeps config's parallelNum and
        // totalReqOutTime and takes the other three arguments as passed.
        if ((mask & 1) != 0) {
            parallelNum = config.parallelNum;
        }

        if ((mask & 2) != 0) {
            singleResWaitTime = config.singleResWaitTime;
        }

        if ((mask & 4) != 0) {
            totalReqOutTime = config.totalReqOutTime;
        }

        if ((mask & 8) != 0) {
            biddingReqWaitTime = config.biddingReqWaitTime;
        }
        if ((mask & 16) != 0) {
            topWait = config.topWait;
        }
        // copy is always called, so a new instance comes back even when mask is 31 and every field
        // is kept, and a null config throws NullPointerException here at the latest.
        return config.copy(parallelNum, singleResWaitTime, totalReqOutTime, biddingReqWaitTime, topWait);
    }

    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once; null or any other type fails the instanceof
        // check and returns false.
        if (this != other) {
            if (other instanceof TimeoutConfig) {
                TimeoutConfig that = (TimeoutConfig) other;
                if (this.parallelNum != that.parallelNum) {
                    return false;
                }

                if (this.singleResWaitTime != that.singleResWaitTime) {
                    return false;
                }

                if (this.totalReqOutTime != that.totalReqOutTime) {
                    return false;
                }

                if (this.biddingReqWaitTime != that.biddingReqWaitTime) {
                    return false;
                }
                if (this.topWait != that.topWait) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order; with all five equal to 1 the
        // steps give 32, 993, 30784, then 954305, and large values wrap around in int arithmetic.
        int result = this.parallelNum;
        result = result * 31 + this.singleResWaitTime;
        result = result * 31 + this.totalReqOutTime;
        result = result * 31 + this.biddingReqWaitTime;
        result = result * 31 + this.topWait;
        return result;
    }

    @NotNull
    public final TimeoutConfig copy(int parallelNum, int singleResWaitTime, int totalReqOutTime, int biddingReqWaitTime, int topWait) {
        return new TimeoutConfig(parallelNum, singleResWaitTime, totalReqOutTime, biddingReqWaitTime, topWait);
    }

    /**
     * These Value-suffixed getters and getTopWaitTime read the same fields as the plain getters
     * above.
     */
    public final int getSingleResWaitTimeValue() {
        return this.singleResWaitTime;
    }

    public final int getTotalReqOutTimeValue() {
        return this.totalReqOutTime;
    }

    public final int getBiddingReqWaitTimeValue() {
        return this.biddingReqWaitTime;
    }

    public final int getTopWaitTime() {
        return this.topWait;
    }

    public final int getParallelNumValue() {
        return this.parallelNum;
    }

    @NotNull
    public String toString() {
        return TextHelper.appendIntCharToString((new StringBuilder()).append(NativeStringDecoder.decodeString(new byte[]{}, 208)).append(this.parallelNum).append(Base64XorKt.decodeText(new byte[]{}, 26)).append(this.singleResWaitTime).append(NativeStringDecoder.decodeString(new byte[]{}, 166)).append(this.totalReqOutTime).append(Base64XorKt.decodeText(new byte[]{}, 228)).append(this.biddingReqWaitTime).append(NativeStringDecoder.decodeString(new byte[]{}, 152)), this.topWait, ')');
    }
}
