// Stand-in for the ad SDK's reflection helper (outside code): loads classes, makes objects and calls methods and
// sets fields by name (failing unchecked when a field is not there).
package com.kwad.sdk.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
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

    public static Object newInstance(String className) throws Exception {
        return newInstance(Class.forName(className));
    }

    public static <T> T newInstance(Class<T> type)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new InvocationTargetException(e);
        }
    }

    public static Object newInstanceByClassName(String className, Object... args) {
        try {
            return newInstanceWithArgs(Class.forName(className), args);
        } catch (Exception e) {
            return null;
        }
    }

    public static Object newInstanceWithArgs(Class<?> type, Object... args) throws Exception {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++) {
                fits = args[i] == null ? !params[i].isPrimitive() : box(params[i]).isInstance(args[i]);
            }
            if (fits) {
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            }
        }
        throw new NoSuchMethodException(type.getName());
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return type == char.class ? Character.class : type == byte.class ? Byte.class : Short.class;
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object getField(Object target, String name) throws Exception {
        return findField(target.getClass(), name).get(target);
    }

    public static void setField(Object target, String name, Object value) {
        try {
            findField(target.getClass(), name).set(target, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setFieldByName(Object target, String name, Object value) throws Exception {
        setField(target, name, value);
    }

    public static boolean classExists(String className) {
        return loadClass(className) != null;
    }

    public static <T> T callStaticMethod(Class<?> type, String name, Object... args) {
        return type == null ? null : callMethod(type, name, args);
    }

    public static <T> T callStaticMethod(String className, String name, Object... args) {
        return callStaticMethod(loadClass(className), name, args);
    }

    public static Object getField(Field field, Object target) throws Exception {
        field.setAccessible(true);
        return field.get(target);
    }

    public static void setField(Field field, Object target, Object value) throws Exception {
        field.setAccessible(true);
        field.set(target, value);
    }
}
