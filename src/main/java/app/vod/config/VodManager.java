/*
 * Lazily creates a single VodManager and exposes two key getters. Each getter first requires
 * config to be a non-null DPVodManager$o0Oo0ooo, and it throws when config is null or of another
 * type.
 */
package app.vod.config;

import app.keys.SdkKeys;
import com.bytedance.sdk.dp.core.vod.DPVodManager$o0Oo0ooo;
import com.x.q.NativeStringDecoder;

import java.util.Objects;

public class VodManager {
    
    public static VodManager instance;

    // 基础配置接口
    public interface VodHost {
    }

    // 持有配置对象
    public VodHost config;

    public static String getDefaultKey() {
        Objects.requireNonNull((DPVodManager$o0Oo0ooo) VodManager.getInstance().config);
        return SdkKeys.defaultKey; 

}
    public static String getSecretKey() {
        Objects.requireNonNull((DPVodManager$o0Oo0ooo) VodManager.getInstance().config);
        return  NativeStringDecoder.decodeString(new byte[]{}, 118);
    }

    /**
     * Creation is synchronized on the class, so concurrent first calls all receive the same
     * instance.
     */
    public static VodManager getInstance() {
        synchronized (VodManager.class) {
            if (instance == null) {
                instance = new VodManager();
            }
        }
        return instance;
    }
}
