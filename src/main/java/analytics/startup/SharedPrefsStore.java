/*
 * Settings store backed by two private preference files, with prefsFor choosing the file for each
 * key. String arrays are saved as one joined string and split again on read. Removals also go to
 * parentStore when one is set.
 */
package analytics.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public class SharedPrefsStore extends SettingsStore {
    public final SharedPreferences namedPrefs;
    public final SharedPreferences defaultPrefs;

    @Override
    public String getString(String key) {
        SharedPreferences prefs = prefsFor(key);
        // A key that is not stored returns null.
        return prefs.getString(key, null);
    }

    @Override
    public void removeKey(String key) {
        SharedPreferences prefs = prefsFor(key);
        // The local entry is removed only if it exists, but the removal is passed to parentStore
        // whenever one is set.
        if (prefs != null && prefs.contains(key)) {
            SharedPreferences.Editor edit = prefsFor(key).edit();
            edit.remove(key).apply();
        }
        if (parentStore != null) {
            parentStore.removeKey(key);
        }
    }

    @Override
    public String[] getStringArray(String key) {
        String arrayStr = prefsFor(key).getString(key, null);
        // A missing or empty value returns null rather than an empty array. String.split treats
        // the separator as a regular expression.
        return TextUtils.isEmpty(arrayStr) ? null : arrayStr.split(NativeStringDecoder.decodeString(new byte[]{}, 233));
    }

    @Override
    public void putString(String key, String value) {
        // Null or empty values are ignored, so putString cannot clear a key; removeKey does that.
        if (!TextUtils.isEmpty(value)) {
            SharedPreferences.Editor edit = prefsFor(key).edit();
            edit.putString(key, value);
            edit.apply();
        }
    }

    @Override
    public void putStringArray(String key, String[] value) {
        // A null array, or one that joins to an empty string such as an empty array, writes
        // nothing.
        if (value != null) {
            String arrayStr = TextUtils.join(NativeStringDecoder.decodeString(new byte[]{}, 46), value);
            if (!TextUtils.isEmpty(arrayStr)) {
                SharedPreferences.Editor edit = this.prefsFor(key).edit();
                edit.putString(key, arrayStr);
                edit.apply();
            }
        }
    }

    public SharedPrefsStore(Context context, String namedPrefName) {
        // A null context is rejected before either preference file is opened.
        if (context == null) {
            throw new IllegalArgumentException(Base64XorKt.decodeText
                    (new byte[]{}, 244));
        }
        defaultPrefs = context.getSharedPreferences(NativeStringDecoder.decodeString(new byte[]{}, 61), Context.MODE_PRIVATE);
        namedPrefs = context.getSharedPreferences(namedPrefName, Context.MODE_PRIVATE);
    }

    // One key lives in the named preferences, all others in the default file.
    public final SharedPreferences prefsFor(String key) {
        SharedPreferences prefs;
        // equals is called on the decoded constant, so a null key goes to defaultPrefs instead of
        // throwing.
        if (NativeStringDecoder.decodeString(new byte[]{}, 244).equals(key)) {
            prefs = namedPrefs;
        } else {
            prefs = defaultPrefs;
        }
        return prefs;
    }
}
