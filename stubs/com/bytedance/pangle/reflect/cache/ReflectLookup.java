// Stand-in for the Pangle plugin framework (Zeus): plain reflective lookups up the class hierarchy.
package com.bytedance.pangle.reflect.cache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectLookup {
  public static Method findMethod(Class<?> clazz, String name, Class<?>... types) {
    for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
      try {
        Method m = c.getDeclaredMethod(name, types);
        m.setAccessible(true);
        return m;
      } catch (NoSuchMethodException ignored) {
      }
    }
    return null;
  }

  public static Constructor<?> findConstructor(Class<?> clazz, Class<?>... types) throws NoSuchMethodException {
    Constructor<?> c = clazz.getDeclaredConstructor(types);
    c.setAccessible(true);
    return c;
  }

  public static Field findField(Class<?> clazz, String name) {
    for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
      } catch (NoSuchFieldException ignored) {
      }
    }
    return null;
  }
}
