/*
 * Calls SDK entry points by reflection instead of linking to them directly. initSdk passes a
 * Context and a DPSdkConfig, startSdk passes no arguments, and getSdkVersion returns a String.
 * Each method resolves a class by its decoded name, finds the method by its decoded name and
 * parameter types, then invokes it on f.target. No failure reaches the caller.
 */
package app.dp.widgetfactory;

import android.content.Context;

import app.cache.util.Logger2;
import app.cache.util.Reflector;
import app.util.crypto.Base64XorKt;

import com.bytedance.sdk.dp.DPSdkConfig;

import com.x.q.NativeStringDecoder;

public class DPSdkBridge {
    public static void initSdk(Context context, DPSdkConfig config) {
        try {
            Reflector f = Reflector.forName(NativeStringDecoder.decodeString(new byte[]{}, 254));
            f.findMethod(Base64XorKt.decodeText(new byte[]{}, 247), Context.class, DPSdkConfig.class);
            Object[] params = new Object[]{context, config};
            f.invokeMethod(f.target, params);
        } catch (Throwable t) {
            // Any Throwable is caught here, including a missing class or method or an exception
            // thrown inside the call. A failed init therefore leaves only a stack trace.
            t.printStackTrace();
        }
    }

    public static void startSdk() {
        try {
            Reflector f = Reflector.forName(NativeStringDecoder.decodeString(new byte[]{}, 2));
            f.findMethod(Base64XorKt.decodeText(new byte[]{}, 134));
            Object[] params = new Object[]{};
            f.invokeMethod(f.target, params);
        } catch (Throwable t) {
            // startSdk reports failure through Logger2.error, passing the throwable, instead of
            // printing it.
            Logger2.error(Base64XorKt.decodeText(new byte[]{}, 56), NativeStringDecoder.decodeString(new byte[]{}, 199), t);
        }
    }

    public static String getSdkVersion() {
        try {
            Reflector f = Reflector.forName(NativeStringDecoder.decodeString(new byte[]{}, 133));
            f.findMethod(Base64XorKt.decodeText(new byte[]{}, 197));
            Object[] params = new Object[]{};
            return (String) f.invokeMethod(f.target, params);
        } catch (Throwable t) {
            // A failed lookup or call, or a ClassCastException from a non-String result, returns
            // this fallback text rather than null.
            return Base64XorKt.decodeText(new byte[]{}, 72);
        }
    }
}
