package app.account.model;

import com.google.gson.annotations.SerializedName;

public final class MarketingConfigHolder {

    @SerializedName("marketing_config")
    private DeviceSwitches marketingConfig;
    @SerializedName("modify_version")
    private int modifyVersion = -1;

    public final DeviceSwitches getMarketingConfig() {
        return marketingConfig;
    }

    public final void setMarketingConfig(DeviceSwitches marketingConfig) {
        this.marketingConfig = marketingConfig;
    }

    public final int getModifyVersion() {
        return modifyVersion;
    }

    public final void setModifyVersion(int modifyVersion) {
        this.modifyVersion = modifyVersion;
    }
}
