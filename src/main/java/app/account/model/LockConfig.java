package app.account.model;

import app.model.rate.RateConfig;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LockConfig extends BaseConfig {

    @SerializedName("lock_on")
    private int lockOn = 1;
    @SerializedName("out_new_on")
    private int outNewOn;
    @SerializedName("lock_first_time")
    private int lockFirstTime;
    @SerializedName("lock_rate")
    private RateConfig lockRate;
    @SerializedName("lock_num_limit")
    private int lockNumLimit = 50;
    @SerializedName("lock_styles")
    private List<LandPageConfig> lockStyles;

    public final int getLockOn() {
        return lockOn;
    }

    public final void setLockOn(int lockOn) {
        this.lockOn = lockOn;
    }

    public final int getOutNewOn() {
        return outNewOn;
    }

    public final void setOutNewOn(int outNewOn) {
        this.outNewOn = outNewOn;
    }

    public final int getLockFirstTime() {
        return lockFirstTime;
    }

    public final void setLockFirstTime(int lockFirstTime) {
        this.lockFirstTime = lockFirstTime;
    }

    public final RateConfig getLockRate() {
        return lockRate;
    }

    public final void setLockRate(RateConfig lockRate) {
        this.lockRate = lockRate;
    }

    public final int getLockNumLimit() {
        return lockNumLimit;
    }

    public final void setLockNumLimit(int lockNumLimit) {
        this.lockNumLimit = lockNumLimit;
    }

    public final List<LandPageConfig> getLockStyles() {
        return lockStyles;
    }

    public final void setLockStyles(List<LandPageConfig> lockStyles) {
        this.lockStyles = lockStyles;
    }
}
