package app.model.rate;

import com.google.gson.annotations.SerializedName;

public final class RateConfig {

    @SerializedName("rate_type")
    private String rateType;
    @SerializedName("rate_value")
    private int rateValue;
    @SerializedName("interval_num")
    private int intervalNum;
    @SerializedName("first_order")
    private int firstOrder;

    public final String getRateType() {
        return rateType;
    }

    public final int getRateValue() {
        return rateValue;
    }

    public final int getIntervalNum() {
        return intervalNum;
    }

    public final int getFirstOrder() {
        return firstOrder;
    }
}
