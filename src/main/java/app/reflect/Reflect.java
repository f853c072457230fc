/*
 * Wraps one object and finds its methods and fields by reflection, walking from the object's
 * runtime class up through every superclass. Lookups try public members first, then declared
 * members class by class, and any private member found is made accessible before it is returned.
 * findMethod matches argument types loosely through boxing and assignability, with Wildcard
 * accepting any type, while getMethod needs exact types and falls back to matching by name and
 * parameter count. invoke calls a method and wraps the result in a new Reflect so calls can be
 * chained, and ReflectException wraps each failure.
 */
package app.reflect;

import app.text.builder.TextHelper;
import app.util.crypto.ByteStringDecoder;
import app.common.base.context.Logger2;
import com.x.q.NativeStringDecoder;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public final class Reflect {
    /**
     * The wrapped object; equals, hashCode, toString and every lookup through getObjectClass use
     * it, so it is expected to be non-null.
     */
    public final Object level;

    /**
     * Maps each primitive class, void included, to its wrapper so assignability checks treat int
     * and Integer alike; non-primitive classes come back unchanged and null stays null.
     */
    public static Class<?> boxType(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            }
            if (Integer.TYPE == cls) {
                return Integer.class;
            }
            if (Long.TYPE == cls) {
                return Long.class;
            }
            if (Short.TYPE == cls) {
                return Short.class;
            }
            if (Byte.TYPE == cls) {
                return Byte.class;
            }
            if (Double.TYPE == cls) {
                return Double.class;
            }
            if (Float.TYPE == cls) {
                return Float.class;
            }
            if (Character.TYPE == cls) {
                return Character.class;
            }
            return Void.TYPE == cls ? Void.class : cls;
        }
        return cls;
    }

    /**
     * For a void method the result wraps the target obj, so a chain of calls keeps working on the
     * same object; otherwise it wraps the returned value. Any failure, including an exception
     * thrown by the method, becomes a ReflectException.
     */
    public static Reflect invoke(Method method, Object obj, Object... objArr) throws ReflectException {
        try {
            makeAccessible(method);
            if (method.getReturnType() == Void.TYPE) {
                method.invoke(obj, objArr);
                return new Reflect(obj);
            }
            return new Reflect(method.invoke(obj, objArr));
        } catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    public Reflect(Object obj) {
        this.level = obj;
    }

    /**
     * Members that are public and declared in a public class are returned as is; anything else is
     * made accessible, so callers can invoke or read it regardless of its modifiers.
     */
    public static <T extends AccessibleObject> T makeAccessible(T accessibleObject) {
        if (accessibleObject == null) {
            return null;
        }
        if (accessibleObject instanceof Member) {
            Member member = (Member) accessibleObject;
            if (!Modifier.isPublic(member.getModifiers()) || !Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
                if (!accessibleObject.isAccessible()) {
                    accessibleObject.setAccessible(true);
                }
                return accessibleObject;
            }
            return accessibleObject;
        }
        if (!accessibleObject.isAccessible()) {
            accessibleObject.setAccessible(true);
        }
        return accessibleObject;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Reflect) {
            return this.level.equals(((Reflect) obj).level);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.level.hashCode();
    }

    /**
     * Public methods, inherited ones included, are checked first, then the declared methods of
     * each class up the chain, so non-public methods on superclasses are found too. The first
     * method that matchesMethod accepts is returned, which depends on the order reflection lists
     * them.
     */
    public final Method findMethod(String str, Class<?>[] clsArr) throws NoSuchMethodException {
        Class<?> objectClass = getObjectClass();
        for (Method method : objectClass.getMethods()) {
            if (matchesMethod(method, str, clsArr)) {
                return method;
            }
        }
        Class<?> cls = objectClass;
        do {
            for (Method method2 : cls.getDeclaredMethods()) {
                if (matchesMethod(method2, str, clsArr)) {
                    return method2;
                }
            }
            cls = cls.getSuperclass();
        } while (cls != null);
        // The error message is built from decoded text pieces around the method name, the
        // parameter types and the object's class.
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecodedString(new byte[]{}, 81, builder, str);
        StringBuilder message = builder.append(ByteStringDecoder.decodeText(new byte[]{}, 13)).append(Arrays.toString(clsArr)).append(NativeStringDecoder.decodeString(new byte[]{}, 211)).append(getObjectClass());
        throw new NoSuchMethodException(TextHelper.toStringAfterDecoded(new byte[]{}, 168, message));
    }

    /**
     * Unlike findMethod, the first two steps need the parameter types to be exactly those of the
     * declaration, with no boxing or subtype matching.
     */
    public Method getMethod(String str, Class<?>... clsArr) throws NoSuchMethodException {
        Class<?> clz = this.getObjectClass();
        try {
            return clz.getMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    // Declared methods are looked up one class at a time, moving to the superclass
                    // after each miss, so non-public methods on ancestors can be found.
                    return clz.getDeclaredMethod(str, clsArr);
                } catch (NoSuchMethodException e2) {
                    e2.printStackTrace();
                    clz = clz.getSuperclass();
                    // Only public methods are searched here, and only the name and the number of
                    // parameters must agree, so with overloads of equal length the first listed
                    // one wins whatever its types.
                    if (clz == null) {
                        // Last resort: match by name and parameter count only
                        Class<?> clz4 = this.getObjectClass();
                        for (Method m2 : clz4.getMethods()) {
                            if (str.equals(m2.getName())) {
                                Class<?>[] parameterTypes = m2.getParameterTypes();
                                // Only when debug logging is on, each parameter type of a method
                                // with that name is logged with its 1-based position.
                                if (Logger2.isDebugEnabled()) {
                                    int i = 1;
                                    for (Class<?> cls4 : parameterTypes) {
                                        String tag = NativeStringDecoder.decodeString(new byte[]{}, 1);
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(ByteStringDecoder.decodeText(new byte[]{}, 199));
                                        builder.append(clz4);
                                        TextHelper.appendDecodedWithSuffix(new byte[]{}, 228, builder, str);
                                        TextHelper.appendIntValue(new byte[]{}, 54, builder, i);
                                        Logger2.logDebug(tag, builder.append(ByteStringDecoder.decodeText(new byte[]{}, 165)).append(cls4.getName()).toString());
                                        i++;
                                    }
                                }
                                if (parameterTypes != null && parameterTypes.length == clsArr.length) {
                                    return m2;
                                }
                            }
                        }
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * When a type is given, only typeParameter[0] is used, and a field matches when both its name
     * and its type's class name agree; a lookup error in one class is printed and the search goes
     * on in the superclass.
     */
    public final Field getField(final String name, Class<?>... typeParameter) throws ReflectException {
        Class cls = this.getObjectClass();
        if (typeParameter != null && typeParameter.length > 0) {
            do {
                try {
                    for (Field field : cls.getDeclaredFields()) {
                        Class<?> type = field.getType();
                        if (type != null && type.getName().equals(typeParameter[0].getName()) && field.getName().equals(name)) {
                            return makeAccessible(field);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cls = cls.getSuperclass();
            } while (cls != null);
            throw new ReflectException(NativeStringDecoder.decodeString(new byte[]{}, 41));
        }
        // Without a type, a public field, inherited ones included, is returned without being made
        // accessible; failing that, declared fields are tried up the class chain and made
        // accessible.
        try {
            return cls.getField(name);
        } catch (NoSuchFieldException e3) {
            do {
                try {
                    return makeAccessible(cls.getDeclaredField(name));
                } catch (NoSuchFieldException e2) {
                    e2.printStackTrace();
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        // When no class in the chain declares the field, the error wraps the first
                        // failure, from the public lookup.
                        throw new ReflectException(e3);
                    }
                }
            } while (true);
        }
    }

    /**
     * Name and parameter count must match; then each declared type, boxed, must accept the boxed
     * given type. For example a declared int accepts Integer.class, a declared Object accepts
     * String.class, but a declared String rejects Object.class.
     */
    public final boolean matchesMethod(Method member, String name, Class<?>[] clsArr) {
        if (member.getName().equals(name)) {
            Class<?>[] clsArr2 = member.getParameterTypes();
            if (clsArr2.length == clsArr.length) {
                for (int i = 0; i < clsArr.length; i++) {
                    if (clsArr[i] != Wildcard.class && !boxType(clsArr2[i]).isAssignableFrom(boxType(clsArr[i]))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public Class<?> getObjectClass() {
        return this.level.getClass();
    }

    @Override
    public String toString() {
        return this.level.toString();
    }

    /**
     * Passing Wildcard.class as an argument type in findMethod lets that position match any
     * declared parameter type.
     */
    public static class Wildcard {
    }
}
