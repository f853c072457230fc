package app.ads.config;

import app.account.model.ChargeSummaryViewModel;
import app.account.model.AppConfig2;
import app.account.model.DialogMessage;
import app.account.model.TabBinding;
import app.account.model.RoomDevices;
import app.account.model.SessionTimer;
import app.util3.GsonUtils;
import com.google.gson.annotations.SerializedName;
import com.x.q.NativeStringDecoder;

import java.util.List;
import java.util.Map;

public final class AppConfig {
    @SerializedName("modify_version")
    private int modifyVersion = -1;

    @SerializedName("a")
    private TabBinding floatConfig;

    @SerializedName("params")
    private Map<String, String> params;

    @SerializedName("b")
    private app.account.model.AppConfig bannerConfig;

    @SerializedName("novCfg")
    private ChargeSummaryViewModel novelConfig;

    @SerializedName("c")
    private ChargeSummaryViewModel enabled;

    @SerializedName("d")
    private RoomDevices adConfig;

    @SerializedName("wkControl")
    private SessionTimer wkControl;

    @SerializedName("winMsg")
    private List<DialogMessage> winMessages;

    @SerializedName("trackCtr")
    private Integer trackCtr;

    private transient boolean enabledFlag;

    public final void setNovelConfig(ChargeSummaryViewModel novelConfig) {
        this.novelConfig = novelConfig;
    }

    public final ChargeSummaryViewModel getConfigC() {
        return enabled;
    }

    public final void setFloatConfig(TabBinding floatConfig) {
        this.floatConfig = floatConfig;
    }

    public final void setTrackCtr(Integer trackCtr) {
        this.trackCtr = trackCtr;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public final SessionTimer getWkControl() {
        return wkControl;
    }

    public final RoomDevices getAdConfig() {
        return adConfig;
    }

    public final List<DialogMessage> getWinMessages() {
        return winMessages;
    }

    public final boolean isEnabled() {
        return enabledFlag;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }

    public final app.account.model.AppConfig getBannerConfig() {
        return bannerConfig;
    }

    public final ChargeSummaryViewModel getNovelConfig() {
        return novelConfig;
    }

    public final TabBinding getFloatConfig() {
        return floatConfig;
    }

    public final int getModifyVersion() {
        return modifyVersion;
    }

    public final void setModifyVersion(int modifyVersion) {
        this.modifyVersion = modifyVersion;
    }

    public final void setBannerConfig(app.account.model.AppConfig bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public final void setEnabled(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public final void setWinMessages(List<DialogMessage> winMessages) {
        this.winMessages = winMessages;
    }

    public final void setAdConfig(RoomDevices adConfig) {
        this.adConfig = adConfig;
    }

    public final void setWkControl(SessionTimer wkControl) {
        this.wkControl = wkControl;
    }

    public final void setConfigC(ChargeSummaryViewModel enabled) {
        this.enabled = enabled;
    }

    public final Integer getTrackCtr() {
        return trackCtr;
    }

    public final boolean hasAnyConfig() {
        app.account.model.AppConfig appConfig = bannerConfig;
        return (appConfig != null) || enabled != null || floatConfig != null;
    }

    public final AppConfig2 loadDecryptedConfig() {
        String rawValue = SettingsReader.instance.getRawValue(NativeStringDecoder.decodeString(new byte[]{}, 243));
        return GsonUtils.instance.fromJsonToClass(rawValue, AppConfig2.class);
    }

    @kotlin.Deprecated(message = "")
    public static void placeholder() {}
}
