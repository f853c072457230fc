// Stand-in for the Pangle plugin framework (Zeus): reflective static calls; the method is found through the
// in-tree ReflectFallback (and its cache).
package com.bytedance.pangle.util;

import com.bytedance.pangle.reflect.fallback.ReflectFallback;
import java.lang.reflect.Method;

public class MethodUtils {
  public static Object invokeStaticMethod(Class<?> clazz, String name, Object... args) throws Exception {
    Class<?>[] types = new Class<?>[args.length];
    for (int i = 0; i < args.length; i++) types[i] = args[i] == null ? Object.class : args[i].getClass();
    Method method = ReflectFallback.findMethod(clazz, name, types);
    if (method == null) throw new NoSuchMethodException(clazz.getName() + "." + name);
    return method.invoke(null, args);
  }
}
