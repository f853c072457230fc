/*
 * Resolver for one string setting in a given store, where any non-empty string counts as valid.
 */
package analytics.startup;

import android.text.TextUtils;

import com.text.decode.StringDecoder;

public class StoreStringResolver implements SettingsStore.ValueResolver<String> {

    public final SettingsStore store;

    public StoreStringResolver(SettingsStore localSettings) {
        store = localSettings;
    }

    @Override
    public boolean isValid(String v) {
        return !TextUtils.isEmpty(v);
    }

    @Override
    public void write(String str) {
        store.putString(StringDecoder.decode(new byte[]{}, 231), str);
    }

    @Override
    public String merge(String str, String str2, SettingsStore settingsStore) {
        // Delegates to the parent's getStringOrDefault, so each store in a chain resolves and
        // caches the same value with this resolver.
        return settingsStore.getStringOrDefault(str, str2);
    }

    @Override
    public boolean isEqual(String str, String str2) {
        return StringUtils.isEqual(str, str2);
    }

    @Override
    public String read() {
        return store.getString(StringDecoder.decode(new byte[]{}, 213));
    }

}
