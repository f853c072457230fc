package app.account.model;

import app.model.rate.RateConfig;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UnlockConfig extends BaseConfig {

    @SerializedName("unlock_on")
    private int unlockOn = 1;
    @SerializedName("unlock_super_on")
    private int unlockSuperOn;
    @SerializedName("unlock_first_time")
    private int unlockFirstTime;
    @SerializedName("unlock_rate")
    private RateConfig unlockRate;
    @SerializedName("unlock_num_limit")
    private int unlockNumLimit = 50;
    @SerializedName("unlock_styles")
    private List<LandPageConfig> unlockStyles;

    public final int getUnlockOn() {
        return unlockOn;
    }

    public final void setUnlockOn(int unlockOn) {
        this.unlockOn = unlockOn;
    }

    public final int getUnlockSuperOn() {
        return unlockSuperOn;
    }

    public final void setUnlockSuperOn(int unlockSuperOn) {
        this.unlockSuperOn = unlockSuperOn;
    }

    public final int getUnlockFirstTime() {
        return unlockFirstTime;
    }

    public final void setUnlockFirstTime(int unlockFirstTime) {
        this.unlockFirstTime = unlockFirstTime;
    }

    public final RateConfig getUnlockRate() {
        return unlockRate;
    }

    public final void setUnlockRate(RateConfig unlockRate) {
        this.unlockRate = unlockRate;
    }

    public final int getUnlockNumLimit() {
        return unlockNumLimit;
    }

    public final void setUnlockNumLimit(int unlockNumLimit) {
        this.unlockNumLimit = unlockNumLimit;
    }

    public final List<LandPageConfig> getUnlockStyles() {
        return unlockStyles;
    }

    public final void setUnlockStyles(List<LandPageConfig> unlockStyles) {
        this.unlockStyles = unlockStyles;
    }
}
