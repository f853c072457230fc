/*
 * Listener contract that takes a String and an Integer through RxJava's BiConsumer, plus shared
 * constants. TYPE_START and TYPE_END are 1 and 2. The four KEY strings are decoded from byte
 * arrays by two decoders when the interface is first initialized. The nested Constants holder
 * repeats the type values and has its own keys, and is reached through CONSTANTS.
 */
package app.request.builder;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import io.reactivex.rxjava3.functions.BiConsumer;

public interface ChargeRepository extends BiConsumer<String, Integer> {
    public static final Constants CONSTANTS = Constants.INSTANCE;
    public static final int TYPE_END = 2;
    public static final int TYPE_START = 1;
    /**
     * Static initializers run once; an exception thrown by a decoder here would surface as an
     * initialization error on first use of the interface.
     */
    public static final String KEY_ONE = NativeStringDecoder.decodeString(new byte[]{}, 41);
    public static final String KEY_TWO = Base64XorKt.decode(new byte[]{}, 9);
    public static final String KEY_THREE = NativeStringDecoder.decodeString(new byte[]{}, 159);
    public static final String KEY_FOUR = NativeStringDecoder.decodeString(new byte[]{}, 67);

    /**
     * Singleton holder; the private constructor makes INSTANCE the only instance.
     */
    public static final class Constants {
        public static final int TYPE_END = 2;
        public static final int TYPE_START = 1;
        public static final Constants INSTANCE = new Constants();
        /**
         * These keys use different decoder arguments from the outer KEY fields, so the two sets
         * are separate values.
         */
        public static final String KEY_ONE = Base64XorKt.decode(new byte[]{}, 119);
        public static final String KEY_TWO = Base64XorKt.decode(new byte[]{}, 255);
        public static final String KEY_THREE = NativeStringDecoder.decodeString(new byte[]{}, 121);
        public static final String KEY_FOUR = Base64XorKt.decode(new byte[]{}, 62);

        private Constants() {
        }
    }
}
