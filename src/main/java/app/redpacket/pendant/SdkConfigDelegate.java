/*
 * Forwards each SdkConfigProvider call to the provider stored in the public delegate field of the
 * shared INSTANCE. The field must be set before the configuration is read. Until then isDebug
 * returns false and every other getter returns null. Some getters write debug log lines before
 * forwarding.
 */
package app.redpacket.pendant;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;
import app.cache.util.Logger2;

/**
 * SDK配置代理类
 * 将SDK的各项配置请求转交给已设置的提供者
 */
public class SdkConfigDelegate implements SdkConfigProvider {
    /**
     * 单例实例
     */
    public static final SdkConfigDelegate INSTANCE = new SdkConfigDelegate();

    /**
     * SDK配置提供者接口
     */
    public SdkConfigProvider delegate;

    /**
     * Logs on entry and again on either outcome. It is the only method here that logs when
     * delegate is null.
     */
    @Override
    public DPSdkConfig.InitListener getInitListener() {
        Logger2.debug(
                NativeStringDecoder.decodeString(new byte[]{}, 34),
                NativeStringDecoder.decodeString(new byte[]{}, 136)
        );
        
        // 防止代理未设置的情况
        if (delegate == null) {
            Logger2.debug(
                    Base64XorKt.decodeText(new byte[]{}, 75),
                    NativeStringDecoder.decodeString(new byte[]{}, 160)
            );
            return null;
        }
        
        Logger2.debug(
                Base64XorKt.decodeText(new byte[]{}, 56),
                Base64XorKt.decodeText(new byte[]{}, 97)
        );
        return delegate.getInitListener();
    }

    /**
     * With no delegate, debug stays off until a provider is set.
     */
    @Override
    public boolean isDebug() {
        // 防止代理未设置的情况
        if (delegate == null) {
            return false;
        }
        
        Logger2.debug(
                Base64XorKt.decodeText(new byte[]{}, 157),
                NativeStringDecoder.decodeString(new byte[]{}, 42)
        );
        return delegate.isDebug();
    }

    @Override
    public String getAppId() {
        // 防止代理未设置的情况
        if (delegate == null) {
            return null;
        }
        return delegate.getAppId();
    }

    /**
     * The key is returned unchanged from the delegate and is not logged.
     */
    @Override
    public String getDpSecureKey() {
        // 防止代理未设置的情况
        if (delegate == null) {
            return null;
        }
        return delegate.getDpSecureKey();
    }

    /**
     * Logs only after the null check, so nothing is logged while no delegate is set.
     */
    @Override
    public String getDpPartner() {
        // 防止代理未设置的情况
        if (delegate == null) {
            return null;
        }
        
        Logger2.debug(
                NativeStringDecoder.decodeString(new byte[]{}, 227),
                Base64XorKt.decodeText(new byte[]{}, 243)
        );
        return delegate.getDpPartner();
    }

    @Override
    public String getConfigName() {
        // 防止代理未设置的情况
        if (delegate == null) {
            return null;
        }
        return delegate.getConfigName();
    }

    /**
     * Like isDebug and getDpPartner, this logs only when a delegate exists.
     */
    @Override
    public String getCurrentProcessName() {
        // 防止代理未设置的情况
        if (delegate == null) {
            return null;
        }
        
        Logger2.debug(
                NativeStringDecoder.decodeString(new byte[]{}, 59),
                Base64XorKt.decodeText(new byte[]{}, 37)
        );
        return delegate.getCurrentProcessName();
    }
}
