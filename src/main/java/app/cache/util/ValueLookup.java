/*
 * Reads a setting by loading the pairs AppSettings holds for the given key, then returns the value
 * of the first pair whose key matches a fixed decoded name, ignoring case. An empty or null key, a
 * null or empty list, or no match yields null. Both methods follow this path and differ only in
 * the decoder that produces the name.
 */
package app.cache.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.ads.config2.AppSettings;
import app.telemetry.model.ColumnSet;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.List;

public class ValueLookup {

    public static String findValue(@Nullable String key) {
        if (!TextUtils.isEmpty(key)) {
            List<ColumnSet.Pair2> list = AppSettings.getInstance().loadItems(key);
            if (list != null && !list.isEmpty()) {
                for (ColumnSet.Pair2 pair : list) {
                    // Null entries are skipped, and the first match wins over any later ones.
                    if (pair != null &&
                            NativeStringDecoder.decodeString(new byte[]{}, 220)
                                    .equalsIgnoreCase(pair.key)) {
                        return pair.value;
                    }
                }
            }
        }
        return null;
    }

    public static String findValueIgnoreCase(@Nullable String key) {
        if (!TextUtils.isEmpty(key)) {
            List<ColumnSet.Pair2> list = AppSettings.getInstance().loadItems(key);
            if (list != null && !list.isEmpty()) {
                for (ColumnSet.Pair2 pair : list) {
                    if (pair != null &&
                            Base64XorKt.decodeText(new byte[]{}, 243).equalsIgnoreCase(pair.key)) {
                        return pair.value;
                    }
                }
            }
        }
        return null;
    }

}
