package app.redpacket.pendant;

import com.bytedance.sdk.dp.DPSdkConfig;

/**
 * The settings the red-packet (luck) module starts the content SDK with.
 */
public interface SdkConfigProvider {
    boolean isDebug();

    String getAppId();

    String getDpSecureKey();

    String getDpPartner();

    String getConfigName();

    String getCurrentProcessName();

    DPSdkConfig.InitListener getInitListener();
}
