package com.bytedance.pangle.reflect.fallback;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.reflect.cache.ReflectCache;
import com.x.q.NativeStringDecoder;
import app.util.crypto.Base64XorKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射调用 Class 的查找方法，失败时回退到 ReflectCache
 */
public final class ReflectFallback {
    private static Method fieldLookup;
    private static Method methodLookup;
    private static Method constructorLookup;
    private static Method nameLookup;

    static {
        try {
            fieldLookup = Class.class.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 194), String.class);
            methodLookup = Class.class.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 51), String.class, Class[].class);
            constructorLookup = Class.class.getDeclaredMethod(NativeStringDecoder.decodeString(new byte[]{}, 221), Class[].class);
            nameLookup = Class.class.getDeclaredMethod(Base64XorKt.decodeText(new byte[]{}, 60), String.class);
        } catch (Throwable e) {
            ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 242), Base64XorKt.decodeText(new byte[]{}, 10), e);
        }
    }

    public static Field findField(Class<?> clazz, String name) {
        Field field = null;
        if (fieldLookup != null) {
            try {
                field = (Field) fieldLookup.invoke(clazz, name);
                if (field != null) {
                    field.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(Base64XorKt.decodeText(new byte[]{}, 243), new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 174)).append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 228), clazz.getName(), name)).toString(), e);
            }
        }
        if (field != null) {
            return field;
        }
        return ReflectCache.findField(clazz, name);
    }

    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Method method = null;
        if (methodLookup != null) {
            try {
                method = (Method) methodLookup.invoke(clazz, name, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(Base64XorKt.decodeText(new byte[]{}, 220), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 187)).append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 71), clazz.getName(), name)).toString(), e);
            }
        }
        if (method != null) {
            return method;
        }
        return ReflectCache.findMethod(clazz, name, parameterTypes);
    }

    public static Constructor findConstructor(Class<?> clazz, Class<?>... initargs) {
        Constructor constructor = null;
        if (constructorLookup != null) {
            try {
                constructor = (Constructor) constructorLookup.invoke(clazz, new Object[] { initargs });
            } catch (Throwable e) {
                ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 150), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 27)).append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 228), clazz.getName(), 1)).toString(), e);
            }
        }
        if (constructor != null) {
            return constructor;
        }
        return ReflectCache.findConstructor(clazz, initargs);
    }
}
