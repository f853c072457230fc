/*
 * Abstract key-value settings store that resolves a value against what it already holds and can
 * defer to a parent store. Each getter passes a candidate, a default and a ValueResolver to
 * resolve. An invalid candidate falls back to the stored value, a store with a parent asks the
 * parent's same getter and caches that answer locally, and the result is written back only when it
 * differs from what was stored. Subclasses supply the storage primitives.
 */
package analytics.startup;

import android.os.Handler;

import app.util.strings.codec.impl.StringCodec;

import com.text.decode.StringDecoder;

/**
 * 一般的配置信息
 */
abstract public class SettingsStore {
    public Handler handler;
    public SettingsStore parentStore;

    /**
     * 设置 Handler，并同样设置到 parentStore
     *
     * @param handler : Handler
     */
    public void setHandler(Handler handler) {
        // The Handler is pushed down the whole parent chain before being kept here.
        if (this.parentStore != null) {
            this.parentStore.setHandler(handler);
        }
        this.handler = handler;
    }

    /**
     * 解析配置值，必要时写回存储
     *
     * @param readValue    : 值
     * @param defaultValue : 默认值
     */
    public final <L> L resolve(L readValue, L defaultValue, ValueResolver<L> resolver) {
        L value;
        SettingsStore parentStore = this.parentStore;
        L stored = resolver.read();
        boolean normal = resolver.isValid(readValue);
        boolean in = resolver.isValid(stored);
        // Example: an empty candidate with stored "x" proceeds as if "x" had been passed.
        if (!normal && in) {
            readValue = stored;
        }
        if (parentStore != null) {
            // The parent resolves the same value against its own storage; this store then writes
            // that result if it differs from its own copy.
            value = resolver.merge(readValue, defaultValue, parentStore);
            if (!resolver.isEqual(value, stored)) {
                resolver.write(value);
            }
            return value;
        }
        if (!(normal || in)) {
            value = defaultValue;
        } else {
            value = readValue;
        }
        // A write happens only when a valid default replaced two invalid values, or when a valid
        // candidate differs from the stored one; e.g. candidate "a" over stored "x" writes "a",
        // while an invalid default is never written.
        if (!(!(normal || in) && resolver.isValid(value))) {
            if (!(normal && !resolver.isEqual(value, stored))) {
                return value;
            }
        }
        resolver.write(value);
        return value;
    }

    /**
     * The first argument is used as the candidate value, not as a storage key.
     */
    public String getStringOrDefault(String key, String defaultValue) {
        return resolve(key, defaultValue, new StoreStringResolver(this));
    }

    public String getOrRefreshString(String str, String str2) {
        return resolve(str, str2, new RefreshStringResolver());
    }

    public String getOrRefreshDeviceId(String str, String str2) {
        return resolve(str, str2, new ValueResolver<String>() {
            @Override
            public boolean isValid(String str) {
                return StringUtils.isValid(str);
            }

            @Override
            public void write(String str) {
                SettingsStore.this.putString(StringDecoder.decode(new byte[]{}, 28), str);
            }

            @Override
            public String merge(String str, String str2, SettingsStore settingsStore) {
                return settingsStore.getOrRefreshDeviceId(str, str2);
            }

            @Override
            public boolean isEqual(String str, String str2) {
                return StringUtils.isEqual(str, str2);
            }

            @Override
            public String read() {
                return SettingsStore.this.getString(StringCodec.decode(new byte[]{}, 131));
            }
        });
    }

    class RefreshStringResolver implements ValueResolver<String> {
        RefreshStringResolver() {
        }

        @Override
        public boolean isValid(String str) {
            return StringUtils.isValid(str);
        }

        @Override
        public void write(String str) {
            SettingsStore.this.putString(StringDecoder.decode(new byte[]{}, 196), str);
        }

        @Override
        public String merge(String str, String str2, SettingsStore settingsStore) {
            return settingsStore.getOrRefreshString(str, str2);
        }

        @Override
        public boolean isEqual(String str, String str2) {
            return StringUtils.isEqual(str, str2);
        }

        @Override
        public String read() {
            return SettingsStore.this.getString(StringCodec.decode(new byte[]{}, 122));
        }
    }

    abstract public String getString(String name);

    abstract public void putString(String name, String value);

    abstract public String[] getStringArray(String name);

    abstract public void putStringArray(String name, String[] values);

    abstract public void removeKey(String name);

    /**
     * Strategy for one setting: read and write its storage slot, judge validity and equality, and
     * delegate to a parent store in merge.
     */
    public interface ValueResolver<L> {
        L read();

        boolean isValid(L value);

        void write(L value);

        L merge(L value, L defaultValue, SettingsStore store);

        boolean isEqual(L first, L second);
    }
}
