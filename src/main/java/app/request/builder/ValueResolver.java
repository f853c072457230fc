/*
 * Maps an int command to a long value. The nested Defaults singleton keeps one shared
 * NoOpResolver, returned by getDefault, which answers 0 for every command; reset has an empty
 * body.
 */
package app.request.builder;

import kotlin.jvm.JvmStatic;

public interface ValueResolver {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    public static final class Defaults {
        private static final ValueResolver DEFAULT = new NoOpResolver();
        public static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }

        public static final class NoOpResolver implements ValueResolver {
            @Override
            public long resolve(int command) {
                return 0L;
            }
        }

        public final ValueResolver getDefault() {
            return DEFAULT;
        }

        @JvmStatic
        public static final void reset() {
        }
    }

    long resolve(int command);
}
