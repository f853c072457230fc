// Stand-in for Tencent's MMKV key-value store (a native library that can't be had here).
// Each instance is a map of values kept in memory and written to a file named by its id under the root
// directory (Parcel-marshalled), so values survive a new instance. The oddly named members are the forms
// the app's code calls.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    /** The root directory, null until {@link #initialize(Context)}. */
    public static String oOoOO00o;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                byte[] data = in.readAllBytes();
                Parcel p = Parcel.obtain();
                p.unmarshall(data, 0, data.length);
                p.setDataPosition(0);
                p.readMap(values, MMKV.class.getClassLoader());
                p.recycle();
            } catch (IOException | RuntimeException ignored) {
                values.clear();
            }
        }
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        oOoOO00o = dir.getAbsolutePath();
        return oOoOO00o;
    }

    public static String getRootDir() {
        return oOoOO00o;
    }

    public static synchronized MMKV mmkvWithID(String id, int mode) {
        MMKV kv = INSTANCES.get(id);
        if (kv == null) {
            kv = new MMKV(oOoOO00o == null ? null : new File(oOoOO00o, id));
            INSTANCES.put(id, kv);
        }
        return kv;
    }

    public static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, SINGLE_PROCESS_MODE);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID, SINGLE_PROCESS_MODE);
    }

    public static MMKV oooOoO00() {
        return defaultMMKV();
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        save();
        return true;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private void save() {
        if (file == null) {
            return;
        }
        Parcel p = Parcel.obtain();
        p.writeMap(values);
        byte[] data = p.marshall();
        p.recycle();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException ignored) {
            // kept in memory only
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }

    public boolean encode(String key, Parcelable value) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        byte[] data = p.marshall();
        p.recycle();
        return put(key, data);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public byte[] decodeBytes(String key) {
        Object v = get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] data = decodeBytes(key);
        if (data == null) {
            return null;
        }
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            Parcel p = Parcel.obtain();
            p.unmarshall(data, 0, data.length);
            p.setDataPosition(0);
            T value = creator.createFromParcel(p);
            p.recycle();
            return value;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public synchronized void remove(String key) {
        values.remove(key);
        save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // The forms the app's code calls.
    public void O0(String key, boolean value) { encode(key, value); }
    public boolean oO00oOo0(String key, boolean defaultValue) { return decodeBool(key, defaultValue); }
    public int oOO0OOoo(String key, int defaultValue) { return decodeInt(key, defaultValue); }
    public void oo00o00O(String key, int value) { encode(key, value); }
    public float o00OOOOo(String key, float defaultValue) { return decodeFloat(key, defaultValue); }
    public void o0OO0o0(String key, float value) { encode(key, value); }
    public String O00O0O00(String key, String defaultValue) { return decodeString(key, defaultValue); }
    public void oOoOO0oO(String key, String value) { encode(key, value); }
    public long o00OoO(String key, long defaultValue) { return decodeLong(key, defaultValue); }
    public void oOoo00o0(String key, long value) { encode(key, value); }
}
