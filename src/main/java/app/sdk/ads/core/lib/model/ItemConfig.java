package app.sdk.ads.core.lib.model;

/** Per-key item settings of the content feed config: the name/value rows read from its JSON. */
public class ItemConfig {

    public static class Pair2 {
        public final String key;
        public final String value;
        public final String extra;

        public Pair2(String key, String value, String extra) {
            this.key = key;
            this.value = value;
            this.extra = extra;
        }

        public Pair2(String key, String value) {
            this(key, value, null);
        }
    }
}
