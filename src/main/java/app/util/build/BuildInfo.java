/*
 * Returns the build time as text, preferring the second piece of a value read through a
 * reflectively found method. Otherwise it formats Build.TIME with a SimpleDateFormat pattern.
 */
package app.util.build;

import android.annotation.SuppressLint;
import android.os.Build;

import com.x.q.NativeStringDecoder;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.crypto.Base64XorKt;

public class BuildInfo {
    @SuppressLint({"PrivateApi", "SimpleDateFormat"})
    public static String getBuildTime() {
        long buildTime = Build.TIME;
        Date date = new Date(buildTime);
        SimpleDateFormat format = new SimpleDateFormat(Base64XorKt.decodeText(new byte[]{}, 85));

        // Any failure in the lookup, the call or the String cast is caught and falls back to the
        // formatted date.
        try {
            Class<?> clazz = Class.forName(Base64XorKt.decodeText(new byte[]{}, 174));
            Method m = clazz.getMethod(Base64XorKt.decodeText(new byte[]{}, 40), String.class);

            Object result = m.invoke(clazz, Base64XorKt.decodeText(new byte[]{}, 13));
            String value = (String) result;

            if (value != null && !value.isEmpty()) {
                String[] lines = value.split(NativeStringDecoder.decodeString(new byte[]{}, 206));

                // A value that splits into "x" and "y" returns "y"; a single piece or an empty
                // second piece returns the formatted date.
                return (lines.length <= 1 || lines[1].isEmpty())
                        ? format.format(date)
                        : lines[1];
            }
        } catch (Exception e) {
        }

        return format.format(date);
    }
}
