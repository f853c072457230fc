/*
 * Declares a contract for starting something from an Android Context and a route string. The
 * nested singleton holder supplies the default implementation through create(), and both the
 * interface and the holder expose a route constant computed once at class initialization.
 */
package app.binding.layout;

import android.content.Context;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import kotlin.jvm.JvmStatic;

public interface BindingIds {
    LauncherHolder HOLDER = LauncherHolder.INSTANCE;
    String ROUTE = NativeStringDecoder.decodeString(new byte[]{},
            244);

    void launch(Context context, String route);

    final class LauncherHolder {
        public static final LauncherHolder INSTANCE = new LauncherHolder();
        public static final String route = Base64XorKt.decodeText(new byte[]{},
                229);

        private LauncherHolder() {
        }

        /**
         * Creates the default implementation.
         */
        @JvmStatic
        public final BindingIds create() {
            // Each call builds a new FileOpener; the holder caches no instance.
            return new FileOpener();
        }
    }
}
