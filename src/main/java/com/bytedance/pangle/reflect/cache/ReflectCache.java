package com.bytedance.pangle.reflect.cache;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;
import com.x.q.NativeStringDecoder;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存反射查找结果，优化反射耗时使用
 */
public final class ReflectCache {
    private static Map<String, Field> fieldCache = new HashMap<>();
    private static Map<String, Method> methodCache = new HashMap<>();
    private static Map<String, Constructor> constructorCache = new HashMap<>();
    private static Map<String, Class> classCache = new HashMap<>();

    static {
        try {
            FieldUtils.writeField(ReflectLookup.class, NativeStringDecoder.decodeString(new byte[]{}, 166), null);
            ZeusLogger.w(Base64XorKt.decodeText(new byte[]{}, 76), NativeStringDecoder.decodeString(new byte[]{}, 121));
        } catch (Exception e) {
            ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 197), NativeStringDecoder.decodeString(new byte[]{}, 58), e);
        }
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        String key = buildKey(clazz, methodName, parameterTypes);
        Method method = null;
        synchronized (methodCache) {
            method = methodCache.get(key);
        }
        if (method != null) {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method;
        }
        try {
            method = ReflectLookup.findMethod(clazz, methodName, parameterTypes);
            if (method != null) {
                synchronized (methodCache) {
                    methodCache.put(key, method);
                }
            }
            return method;
        } catch (Throwable e) {
            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 248), new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 36)).append(String.format(Base64XorKt.decodeText(new byte[]{}, 47), clazz.getName(), methodName)).toString(), e);
            return null;
        }
    }

    // 按类名、名称与参数类型生成缓存键
    private static String buildKey(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        StringBuilder key = new StringBuilder();
        key.append(clazz.getName());
        TextHelper.appendDecodedString(new byte[] { 35 },208,key, methodName);
        if (parameterTypes == null || parameterTypes.length <= 0) {
            key.append(Void.class.getName());
        } else {
            for (int i = 0, len = parameterTypes.length; i < len; i++) {
                key.append(parameterTypes[i].getName());
                key.append(Base64XorKt.decodeText(new byte[]{}, 190));
            }
        }
        return key.toString();
    }

    public static Constructor findConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        String methodName = Base64XorKt.decodeText(new byte[]{}, 62);
        String key = buildKey(clazz, methodName, parameterTypes);
        Constructor constructor = null;
        synchronized (constructorCache) {
            constructor = constructorCache.get(key);
        }
        if (constructor != null) {
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        }
        try {
            constructor = ReflectLookup.findConstructor(clazz, parameterTypes);
            if (constructor != null) {
                synchronized (constructorCache) {
                    constructorCache.put(key, constructor);
                }
            }
            return constructor;
        } catch (Throwable e) {
            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 19), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 86)).append(String.format(Base64XorKt.decodeText(new byte[]{}, 208), clazz.getName())).toString(), e);
            return null;
        }
    }

    public static Field findField(Class<?> clazz, String fieldName) {
        String key = TextHelper.appendDecodedTextReturn(new byte[]{}, 188,new StringBuilder().append(clazz.getName()), fieldName);
        Field field = null;
        synchronized (fieldCache) {
            field = fieldCache.get(key);
        }
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }
        try {
            field = ReflectLookup.findField(clazz, fieldName);
            if (field != null) {
                synchronized (fieldCache) {
                    fieldCache.put(key, field);
                }
            }
            return field;
        } catch (Throwable e) {
            ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 122), new StringBuilder(Base64XorKt.decodeText(new byte[]{}, 246)).append(String.format(Base64XorKt.decodeText(new byte[]{}, 248), clazz.getName(), fieldName)).toString(), e);
            return null;
        }
    }
}
