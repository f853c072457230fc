/*
 * Holds one lazily created, process-wide DeviceInfo whose code IDs AdParamsApplier prefers for
 * outside widgets.
 */
package app.ad.config;

import app.telemetry.model.DeviceInfo;

/**
 * 广告代码位管理器
 *
 * <p>持有远程配置下发的广告代码位，外部场景下优先使用。</p>
 */
public class AdConfigManager {

    public static volatile AdConfigManager instance;
    public DeviceInfo adConfig = new DeviceInfo();

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                // Rechecked under the lock so racing threads create only one instance.
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }
}
