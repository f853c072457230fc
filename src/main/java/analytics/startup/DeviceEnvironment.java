package analytics.startup;

import android.os.Build;
import android.text.TextUtils;

import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceEnvironment {
    public static final CharSequence TEXT = NativeStringDecoder.decodeString(new byte[]{}, 95);
    public static final CharSequence TEXT_ALT = Base64XorKt.decodeText(new byte[]{}, 156);

    public static String readCommandOutput() {
        BufferedReader reader = null;
        String name = null;
        try {
            Process process = Runtime.getRuntime().exec(NativeStringDecoder.decodeString(new byte[]{}, 253));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            name = reader.readLine();
            reader.close();
        } catch (Throwable t) {
            Logger2.error(NativeStringDecoder.decodeString(new byte[]{}, 48), t);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return name;
    }

    public static boolean isBrandMatch() {
        String str = Build.BRAND;

        if (!TextUtils.isEmpty(str)) {
            if (str.toLowerCase().startsWith(
                    NativeStringDecoder.decodeString(new byte[]{}, 5))) {
                return true;
            }
        }

        str = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(str)) {
            return str.toLowerCase().startsWith(
                    NativeStringDecoder.decodeString(new byte[]{}, 120));
        }
        return false;
    }

    public static String readCommandOutputFor(String argument) {
        BufferedReader reader = null;
        String pValue = "";
        Process process = null;
        String line = null;
        try {
            String command = Base64XorKt.decodeText(new byte[]{}, 61);
            process = Runtime.getRuntime().exec(command + argument);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            pValue = line;
            process.destroy();
        } catch (Throwable t) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return pValue;
    }

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer == null ? "" : manufacturer.trim();
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase().contains(
                    NativeStringDecoder.decodeString(new byte[]{}, 250));
        }
        return false;
    }

    public static boolean isClassPresent() {
        String className = Base64XorKt.decodeText(new byte[]{}, 43);
        boolean result = true;
        try {
            Class<?> clazz = Class.forName(className);
            String name = clazz.getName();
            if (name.length() <= 0) {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean isBuildMatch() {
        String display = Build.DISPLAY;
        if (!TextUtils.isEmpty(display)) {
            boolean matches = display.contains(NativeStringDecoder.decodeString(new byte[]{}, 172));
            if (matches) {
                return true;
            }
        }

        String expectedUser = Base64XorKt.decodeText(new byte[]{}, 25);
        return expectedUser.equals(Build.USER);
    }
}
