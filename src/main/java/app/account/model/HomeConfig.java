package app.account.model;

import app.model.rate.RateConfig;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HomeConfig extends BaseConfig {

    @SerializedName("home_on")
    private int homeOn = 1;
    @SerializedName("home_num_limit")
    private int homeNumLimit = 50;
    @SerializedName("home_super_on")
    private int homeSuperOn;
    @SerializedName("home_first_time")
    private int homeFirstTime;
    @SerializedName("home_auto_interval")
    private int homeAutoInterval = 2;
    @SerializedName("home_interval")
    private RateConfig homeInterval;
    @SerializedName("home_styles")
    private List<LandPageConfig> homeStyles;

    public final int getHomeOn() {
        return homeOn;
    }

    public final void setHomeOn(int homeOn) {
        this.homeOn = homeOn;
    }

    public final int getHomeNumLimit() {
        return homeNumLimit;
    }

    public final void setHomeNumLimit(int homeNumLimit) {
        this.homeNumLimit = homeNumLimit;
    }

    public final int getHomeSuperOn() {
        return homeSuperOn;
    }

    public final void setHomeSuperOn(int homeSuperOn) {
        this.homeSuperOn = homeSuperOn;
    }

    public final int getHomeFirstTime() {
        return homeFirstTime;
    }

    public final void setHomeFirstTime(int homeFirstTime) {
        this.homeFirstTime = homeFirstTime;
    }

    public final int getHomeAutoInterval() {
        return homeAutoInterval;
    }

    public final void setHomeAutoInterval(int homeAutoInterval) {
        this.homeAutoInterval = homeAutoInterval;
    }

    public final RateConfig getHomeInterval() {
        return homeInterval;
    }

    public final void setHomeInterval(RateConfig homeInterval) {
        this.homeInterval = homeInterval;
    }

    public final List<LandPageConfig> getHomeStyles() {
        return homeStyles;
    }

    public final void setHomeStyles(List<LandPageConfig> homeStyles) {
        this.homeStyles = homeStyles;
    }
}
