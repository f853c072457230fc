/*
 * Adapts a PangrowthConfig to the SdkConfigProvider interface. It reads the app id and debug flag
 * from the config, and the secure key, partner and config name from its video config. It returns
 * false or null when the config, or for video values the video config, is absent. The process name
 * comes from ProcessUtils, not from the config. getInitListener builds a DPSdkConfig.InitListener
 * that logs the init result, records it with RedPackageSDK, and passes it to the listener set on
 * the video config, if any.
 */
package app.sdk.config;

import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import com.bytedance.pangrowthsdk.PangrowthConfig;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.x.crypt.StringDecryptor;

import app.redpacket.pendant.SdkConfigProvider;
import app.cache.util.Logger2;
import app.util.crypto.strings.codec.TextDecoder;

public class PangrowthSdkConfig implements SdkConfigProvider {

    public PangrowthConfig pangrowthConfig;

    public PangrowthSdkConfig(PangrowthConfig pangrowthConfig) {
        this.pangrowthConfig = pangrowthConfig;
    }

    @Override
    public boolean isDebug() {
        // A missing config counts as non-debug rather than failing.
        return pangrowthConfig == null ? false : pangrowthConfig.isDebug();
    }

    @Override
    public String getAppId() {
        if (pangrowthConfig == null) return null;
        return pangrowthConfig.getAppId();
    }

    @Override
    public String getDpSecureKey() {
        if (pangrowthConfig != null && pangrowthConfig.getVideoConfig() != null)
            return this.pangrowthConfig.getVideoConfig().getDpSecureKey();
        return null;
    }

    @Override
    public String getDpPartner() {
        if (pangrowthConfig != null && pangrowthConfig.getVideoConfig() != null)
            return this.pangrowthConfig.getVideoConfig().getDpPartner();
        return null;
    }

    @Override
    public String getConfigName() {
        if (pangrowthConfig != null && pangrowthConfig.getVideoConfig() != null)
            return this.pangrowthConfig.getVideoConfig().getConfigName();
        return null;
    }

    @Override
    public String getCurrentProcessName() {
        return ProcessUtils.getCurProcessName(null);
    }

    @Override
    public DPSdkConfig.InitListener getInitListener() {
        Logger2.debug(TextDecoder.decodeText(new byte[]{}, 224), StringDecryptor.decodeString(new byte[]{}, 186));
        // With no video config there is nothing to forward to, so no listener is returned; the
        // first log line still runs.
        if (pangrowthConfig == null || pangrowthConfig.getVideoConfig() == null) {
            return null;
        }
        Logger2.debug(TextDecoder.decodeText(new byte[]{}, 25), StringDecryptor.decodeString(new byte[]{}, 143));
        // Reports the video SDK init result to the red package SDK, then forwards it to the configured listener
        return new DPSdkConfig.InitListener() {
            @Override
            public void onInitComplete(boolean success) {
                String logInitSuccess = StringDecryptor.decodeString(new byte[]{}, 79);
                Logger2.debug(StringDecryptor.decodeString(new byte[]{}, 136), logInitSuccess + success);
                // Records the result with the red package SDK before the custom listener runs, so
                // that state is set even if the custom listener throws.
                RedPackageSDK.setInnerDpInitSuccess(success);
                // Checked again because the field is public and not final; it is read when the
                // callback fires, not when the listener was built.
                if (pangrowthConfig == null) {
                    return;
                }
                // Looked up at completion time, so a listener set on the video config after
                // getInitListener returned still gets the result.
                DPSdkConfig.InitListener customListener = pangrowthConfig.getVideoConfig().getInitListener();
                if (customListener != null) {
                    customListener.onInitComplete(success);
                }
            }
        };
    }
}
