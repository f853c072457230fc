package app.account.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WifiConfig extends BaseConfig {

    @SerializedName("wifi_on")
    private int wifiOn = 1;
    @SerializedName("wifi_super_on")
    private int wifiSuperOn;
    @SerializedName("wifi_styles")
    private List<LandPageConfig> wifiStyles;

    public final int getWifiOn() {
        return wifiOn;
    }

    public final void setWifiOn(int wifiOn) {
        this.wifiOn = wifiOn;
    }

    public final int getWifiSuperOn() {
        return wifiSuperOn;
    }

    public final void setWifiSuperOn(int wifiSuperOn) {
        this.wifiSuperOn = wifiSuperOn;
    }

    public final List<LandPageConfig> getWifiStyles() {
        return wifiStyles;
    }

    public final void setWifiStyles(List<LandPageConfig> wifiStyles) {
        this.wifiStyles = wifiStyles;
    }
}
