/*
 * Callback that receives a Payload, possibly on any thread, wrapping one nullable string that
 * cannot be reassigned.
 */
package app.sdk.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BaseNativeAd {

    /** 任意线程回调 */
    @AnyThread
    void onResult(@NonNull Payload payload);

    /** 回调载荷；不可变 */
    final class Payload {
        @Nullable public final String data;
        public Payload(@Nullable String data) {
            this.data = data;
        }
    }
}
