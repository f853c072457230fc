/*
 * Holds one process-wide SharedPreferences in a mutable static field.
 */
package analytics.startup;

import android.content.SharedPreferences;

public final class SharedPrefsHolder {
    public static SharedPreferences sharedPrefs;
}
