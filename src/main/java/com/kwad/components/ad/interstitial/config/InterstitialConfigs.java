/*
 * Declares the interstitial settings as static config items, each pairing a key string with a
 * fallback value and all created when the class first loads; the empty init method gives
 * SdkConfig2's config list setup a call that forces that load.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfig2;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.x.q.ksPA;

import app.util.crypto.ooOoOooo;

public final class InterstitialConfigs {

    /**
     * The second constructor argument is the value used when nothing is configured, so
     * showLimitPerDay falls back to 0.
     */
    public static IntConfigItem showLimitPerDay =
            new IntConfigItem(ooOoOooo.ooOoOooo(new byte[]{}, 250), 0);
    public static IntConfigItem showLimitPerSession =
            new IntConfigItem(ksPA.ooOoOooo(new byte[]{}, 146), 0);
    public static IntConfigItem reportInterval =
            new IntConfigItem(ooOoOooo.ooOoOooo(new byte[]{}, 123), 1);
    public static IntConfigItem closeDelay =
            new IntConfigItem(ksPA.ooOoOooo(new byte[]{}, 28), 0);
    /**
     * Falls back to 999, the largest default in this class.
     */
    public static IntConfigItem maxCacheSize =
            new IntConfigItem(ooOoOooo.ooOoOooo(new byte[]{}, 74), 999);
    public static IntConfigItem skipDelay =
            new IntConfigItem(ooOoOooo.ooOoOooo(new byte[]{}, 172), 0);
    public static BooleanConfigItem preloadEnabled =
            new BooleanConfigItem(ksPA.ooOoOooo(new byte[]{}, 14), false);
    public static IntConfigItem replayLimit =
            new IntConfigItem(ksPA.ooOoOooo(new byte[]{}, 196), 0);

    /**
     * Falls back to 3 when unset.
     */
    public static IntConfigItem retryCount =
            new IntConfigItem(ooOoOooo.ooOoOooo(new byte[]{}, 56), 3);

    // 调用时触发类加载，完成上面配置项的静态初始化
    @InvokeBy(invokerClass = SdkConfig2.class, methodId = "initConfigList")
    public static void init() {
    }
}
