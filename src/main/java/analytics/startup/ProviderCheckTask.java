/*
 * Checks whether a content provider with a fixed authority is installed. params[0] must be a
 * Context; a missing PackageManager or any exception yields false.
 */
package analytics.startup;

import android.content.Context;
import android.content.pm.PackageManager;

import com.x.q.NativeStringDecoder;

public class ProviderCheckTask extends LazyValue {
    @Override
    public Object checkProvider(Object... params) {
        boolean result = false;
        try {
            PackageManager pm = ((Context) params[0]).getPackageManager();
            if (pm != null) {
                return pm.resolveContentProvider(NativeStringDecoder.decodeString(new byte[]{}, 27), 0) != null ? true : result;
            }
        } catch (Exception e) {
        }
        return Boolean.FALSE;
    }
}
