// Stand-in for the Pangle plugin framework (Zeus): reflective field access.
package com.bytedance.pangle.util;

import java.lang.reflect.Field;

public class FieldUtils {
  private static Field find(Class<?> type, String name) throws NoSuchFieldException {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
      } catch (NoSuchFieldException ignored) {
      }
    }
    throw new NoSuchFieldException(name);
  }

  public static Object readField(Object target, String name) throws ReflectiveOperationException {
    return find(target.getClass(), name).get(target);
  }

  public static void writeField(Class<?> type, String name, Object value) throws ReflectiveOperationException {
    find(type, name).set(null, value);
  }
}
