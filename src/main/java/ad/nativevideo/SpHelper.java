/*
 * Static helpers that read and write one SharedPreferences file. Each call looks the file up by
 * PREFS_NAME with mode 0 (MODE_PRIVATE), and the put methods use commit, so the value is written
 * before they return.
 */
package ad.nativevideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.crypto.Base64XorKt;

public class SpHelper {
    /**
     * This field is not final, and every method opens the file by this name, so reassigning it
     * moves all later reads and writes to a different file.
     */
    private static String PREFS_NAME = Base64XorKt.decodeText(new byte[]{}, 42);

    public static int getInt(Context applicationContext, String hashKey, int defValue) {
        SharedPreferences insertionBlocker = applicationContext.getSharedPreferences(PREFS_NAME, 0);
        // Returns defValue when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return insertionBlocker.getInt(hashKey, defValue);
    }

    //写入boolean变量至SP表中，将获取的值与对应的key存储到该表中；

    @SuppressLint("ApplySharedPref")
    public static void putBoolean(Context applicationContext, String hashKey, boolean value) {
        SharedPreferences insertionBlocker = applicationContext.getSharedPreferences(PREFS_NAME, 0);
        // commit blocks the calling thread until the write finishes, unlike apply; ApplySharedPref
        // is suppressed for that reason.
        insertionBlocker.edit().putBoolean(hashKey, value).commit();
    }

    //写入int变量至SP表中

    @SuppressLint("ApplySharedPref")
    public static void putInt(Context applicationContext, String hashKey, int value) {
        SharedPreferences insertionBlocker = applicationContext.getSharedPreferences(PREFS_NAME, 0);
        insertionBlocker.edit().putInt(hashKey, value).commit();
    }

    //在SP中读取boolean变量

    public static boolean getBoolean(Context applicationContext, String hashKey, boolean defValue) {
        SharedPreferences insertionBlocker = applicationContext.getSharedPreferences(PREFS_NAME, 0);
        return insertionBlocker.getBoolean(hashKey, defValue);
    }
}
