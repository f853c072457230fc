package app.account.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChargeConfig extends BaseConfig {

    @SerializedName("charge_on")
    private int chargeOn = 1;
    @SerializedName("charge_super_on")
    private int chargeSuperOn = 1;
    @SerializedName("charge_styles")
    private List<LandPageConfig> chargeStyles;

    public final int getChargeOn() {
        return chargeOn;
    }

    public final void setChargeOn(int chargeOn) {
        this.chargeOn = chargeOn;
    }

    public final int getChargeSuperOn() {
        return chargeSuperOn;
    }

    public final void setChargeSuperOn(int chargeSuperOn) {
        this.chargeSuperOn = chargeSuperOn;
    }

    public final List<LandPageConfig> getChargeStyles() {
        return chargeStyles;
    }

    public final void setChargeStyles(List<LandPageConfig> chargeStyles) {
        this.chargeStyles = chargeStyles;
    }
}
