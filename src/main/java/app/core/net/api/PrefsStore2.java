/*
 * A thin singleton over PrefsStore. setStoredTime writes a long under a decoded key, getStoredTime
 * reads one back with 0 as the default, and isEnabled reports whether AppSdk.instance has been
 * initialized.
 */
package app.core.net.api;

import app.cache.db.PrefsStore;

import com.x.q.NativeStringDecoder;

public final class PrefsStore2 {

    public static final PrefsStore2 INSTANCE = new PrefsStore2();

    private PrefsStore2() {}

    public static void setStoredTime(long time) {
        PrefsStore.INSTANCE.putLong(NativeStringDecoder.decodeString(
                new byte[] {}, 96), time);
    }

    public final long getStoredTime() {
        return PrefsStore.INSTANCE.getLong2(NativeStringDecoder.decodeString(
                new byte[] {}, 31), 0L);
    }

    public final boolean isEnabled() {
        return AppSdk.instance.isInitialized();
    }
}
