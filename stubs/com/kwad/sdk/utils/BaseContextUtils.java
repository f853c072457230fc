// Stand-in for the ad SDK's reflection helper (outside code): loads classes and calls methods by name.
package com.kwad.sdk.utils;

import java.lang.reflect.Method;

public final class BaseContextUtils {
    private BaseContextUtils() {
    }

    public static Class<?> loadClass(String className) {
        return loadClass(className, BaseContextUtils.class.getClassLoader());
    }

    public static Class<?> loadClass(String className, ClassLoader loader) {
        try {
            return Class.forName(className, true, loader);
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T callMethod(Object target, String name, Object... args) {
        if (target == null || name == null) {
            return null;
        }
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return (T) method.invoke(target instanceof Class ? null : target, args);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return null;
    }
}
