package app.account.model;

import com.google.gson.annotations.SerializedName;

public class BaseConfig {
    @SerializedName("request_round")
    private int requestRound = 1;
    @SerializedName("cartoon_show_time")
    private int cartoonShowTime = 3;
    @SerializedName("pre_cache_on")
    private int preCacheOn;

    public final int getCartoonShowTime() {
        return cartoonShowTime;
    }

    public final void setCartoonShowTime(int cartoonShowTime) {
        this.cartoonShowTime = cartoonShowTime;
    }

    public final int getRequestRound() {
        return requestRound;
    }

    public final void setRequestRound(int requestRound) {
        this.requestRound = requestRound;
    }

    public final int getPreCacheOn() {
        return preCacheOn;
    }

    public final void setPreCacheOn(int preCacheOn) {
        this.preCacheOn = preCacheOn;
    }
}
