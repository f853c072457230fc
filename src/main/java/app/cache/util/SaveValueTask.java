/*
 * Background task that stores a non-empty value in preferences when it differs from the copy
 * cached in HttpUrl2.savedValue.
 */
package app.cache.util;

import android.text.TextUtils;

import app.cleanup.StorageCleaner;
import app.thread.pool.BaseTask;
import com.x.q.NativeStringDecoder;

public class SaveValueTask extends BaseTask {

    public String value;

    public SaveValueTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(value)) {
            String aliasData = value;
            boolean enabled = HttpUrl2.enabled;
            if (!TextUtils.isEmpty(aliasData) && !aliasData.equals(HttpUrl2.savedValue)) {
                // The cache is updated first, so later tasks carrying the same value skip the
                // write; apply commits the preference asynchronously.
                HttpUrl2.savedValue = aliasData;
                StorageCleaner.getPrimaryDisplay().prefs.edit().putString(
                        NativeStringDecoder.decodeString(new byte[]{}, 226),
                        HttpUrl2.savedValue
                ).apply();
            }
        }
    }

}
