/*
 * Creates an instance of a class by reflection, choosing a public constructor whose parameter
 * types fit the runtime classes of the given arguments. Matching accepts exact types, assignable
 * types, and wrapper and primitive pairs via unboxType. Failures never propagate: no match or any
 * exception results in null, with a debug log entry.
 */
package app.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.x.q.NativeStringDecoder;

import java.lang.reflect.Constructor;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ReflectUtils {

    /**
     * 脱箱
     */
    public static Class<?> unboxType(Class<?> type) {
        // Maps each of the eight wrapper classes to its primitive; any other type, including
        // primitives themselves, is returned unchanged.
        if (type == Byte.class) {
            return byte.class;
        } else if (type == Short.class) {
            return short.class;
        } else if (type == Integer.class) {
            return int.class;
        } else if (type == Long.class) {
            return long.class;
        } else if (type == Float.class) {
            return float.class;
        } else if (type == Double.class) {
            return double.class;
        } else if (type == Character.class) {
            return char.class;
        } else if (type == Boolean.class) {
            return boolean.class;
        }
        return type;
    }

    /**
     * 通过反射创建实例
     *
     * @param clz    类
     * @param params 参数
     * @return 实例
     */
    public static Object newInstance(@NonNull Class<?> clz, @Nullable Object... params) {
        try {
            // A null varargs array becomes a single null argument, so only one-parameter
            // constructors with a non-primitive parameter can match.
            params = params == null ? new Object[]{null} : params;
            Logger2.INSTANCE.info(
                    NativeStringDecoder.decode(new byte[]{}, 97),
                    clz.getSimpleName(), params.length
            );
            // With no arguments, uses the class's no-arg constructor directly instead of
            // searching.
            if (params.length == 0) {
                return clz.newInstance();
            }
            // Only public constructors are searched, and the first matching one in the returned
            // order wins.
            for (Constructor<?> constructor : clz.getConstructors()) {
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                boolean match = false;

                if (parameterTypes.length == params.length) {
                    // 比对每个参数类型是否匹配
                    match = true;
                    for (int i = 0; i < parameterTypes.length; i++) {
                        Class<?> parameterType = parameterTypes[i];
                        Class<?> argumentType = null;
                        if (params[i] != null) {
                            argumentType = params[i].getClass();
                        }

                        if (argumentType == null) {
                            // A null argument fits any reference parameter but never a primitive
                            // one.
                            if (parameterType.isPrimitive()) {
                                match = false;
                                break;
                            }
                        } else if (parameterType != argumentType && !parameterType.isAssignableFrom(argumentType)) {
                            // Lets wrappers match primitives: an int parameter with an Integer
                            // argument unboxes both to int and matches, while a long parameter
                            // with an Integer argument fails because no widening is done.
                            if (unboxType(parameterType) != unboxType(argumentType)) {
                                match = false;
                                break;
                            }
                        }
                    }
                }

                if (match) {
                    return constructor.newInstance(params);
                }

            }

            // Reached when no public constructor matched; the method then falls through to return
            // null.
            Logger2.INSTANCE.debug(
                    NativeStringDecoder.decode(new byte[]{}, 40),
                    clz
            );
        } catch (Exception e) {
            Logger2.INSTANCE.debug(
                    NativeStringDecoder.decode(new byte[]{}, 197),
                    clz, e
            );
        }

        // Null means either no suitable constructor or a failure during lookup or construction.
        return null;
    }


}
