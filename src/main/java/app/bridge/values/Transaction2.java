package app.bridge.values;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/** Builds the ValueSet passed on ad bridge calls (values by index). */
public class Transaction2 {
    public static final ValueSet DEFAULT_VALUES = create().build();

    /** A bridge that answers nothing, for callers given none. */
    public static final Bridge viewModelLazy = new Bridge() {
        @Override
        public <T> T call(int methodId, ValueSet values, Class<T> type) {
            return null;
        }

        @Override
        public ValueSet values() {
            return DEFAULT_VALUES;
        }
    };

    public final Map<Integer, Object> entries;

    private Transaction2(Map<Integer, Object> entries) {
        this.entries = entries;
    }

    public static Transaction2 create() {
        return new Transaction2(new HashMap<>());
    }

    public static Transaction2 withCapacity(int capacity) {
        return new Transaction2(new HashMap<>(capacity));
    }

    public Transaction2 putInt(int key, int value) {
        entries.put(key, value);
        return this;
    }

    public Transaction2 putLong(int key, long value) {
        entries.put(key, value);
        return this;
    }

    public Transaction2 putObject(int key, Object value) {
        entries.put(key, value);
        return this;
    }

    public ValueSet build() {
        final Map<Integer, Object> values = new HashMap<>(entries);
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object v = values.get(key);
                return v instanceof Number ? ((Number) v).intValue() : 0;
            }

            @Override
            public long longValue(int key) {
                Object v = values.get(key);
                return v instanceof Number ? ((Number) v).longValue() : 0L;
            }

            @Override
            public boolean booleanValue(int key) {
                return Boolean.TRUE.equals(values.get(key));
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object v = values.get(key);
                return type.isInstance(v) ? type.cast(v) : null;
            }

            @Override
            public boolean containsKey(int key) {
                return values.containsKey(key);
            }
        };
    }
}
