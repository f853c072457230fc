/*
 * Wraps a Class and holds one selected member, a method, field or constructor, so calls chain:
 * forName or wrap, then findMethod, findField or findConstructor, then invokeMethod, readFieldOf
 * or newInstance. Each find call clears the other two members, so only the most recently selected
 * one can be used. Method and field lookups try public members first, inherited ones included,
 * then declared members up the superclass chain, and make the result accessible. Reflective
 * failures are rethrown as the checked ReflectException, with the target's own exception unwrapped
 * from InvocationTargetException.
 */
package app.cache.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;
import com.x.q.NativeStringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Reflector {
    /**
     * Receiver that getFieldValue() passes to readFieldOf; while it is null, only static fields
     * can be read that way.
     */
    public Object target;
    public Method method;
    public Field field;
    public Class<?> type;
    public Constructor constructor;

    public static Reflector forName(@NonNull String className) throws ReflectException {
        ClassLoader classLoader = Reflector.class.getClassLoader();

        Class<?> loaded;
        try {
            // Passing true runs the class's static initializer during loading, so errors raised
            // there are also caught and wrapped.
            loaded = Class.forName(className, true, classLoader);
        } catch (Throwable e) {
            throw new ReflectException(Base64XorKt.decodeText(new byte[]{}, 116), e);
        }

        return wrap(loaded);
    }

    public static Reflector wrap(@NonNull Class<?> type) {
        Reflector reflector = new Reflector();
        reflector.type = type;
        return reflector;
    }

    public <R> R readFieldOf(@Nullable Object object) throws ReflectException {
        // Before the read, checkMember rejects an unselected field, a null receiver for an
        // instance field and a receiver of the wrong type.
        this.checkMember(object, this.field, Base64XorKt.decodeText(new byte[]{}, 209));

        try {
            // The unchecked cast is erased here, so a wrong R surfaces as a ClassCastException at
            // the caller's assignment, outside this try.
            return (R) this.field.get(object);
        } catch (Throwable e) {
            throw new ReflectException(NativeStringDecoder.decodeString(new byte[]{}, 177), e);
        }
    }

    public <R> R invokeMethod(@Nullable Object object, @Nullable Object... args) throws ReflectException {
        this.checkMember(object, this.method, NativeStringDecoder.decodeString(new byte[]{}, 141));

        try {
            // Exceptions thrown by the invoked method itself become the cause directly, taken from
            // getTargetException.
            return (R) this.method.invoke(object, args);
        } catch (InvocationTargetException e) {
            throw new ReflectException(Base64XorKt.decodeText(new byte[]{}, 75), e.getTargetException());
        } catch (Throwable e) {
            throw new ReflectException(NativeStringDecoder.decodeString(new byte[]{}, 132), e);
        }
    }

    /**
     * The null-member check must come first because the next branch reads the member's modifiers;
     * a null receiver passes for static members, since checkInstance returns null unchanged.
     */
    public void checkMember(@Nullable Object object, @Nullable Member member, @NonNull String memberKind) throws ReflectException {
        if (member == null) {
            StringBuilder builder = TextHelper.newBuilderWith(memberKind);
            throw new ReflectException(TextHelper.appendAndReturn(new byte[]{}, 34, builder));
        } else if (object == null && !Modifier.isStatic(member.getModifiers())) {
            throw new ReflectException(NativeStringDecoder.decodeString(new byte[]{}, 249));
        } else {
            this.checkInstance(object);
        }
    }

    public Reflector findMethod(@NonNull String name, @Nullable Class<?>... parameterTypes) throws ReflectException {
        try {
            Method found;
            try {
                // getMethod sees only public methods, inherited and interface ones included, while
                // the fallback below also reaches private and protected ones declared on the type
                // or a superclass.
                found = this.type.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                // Fall back to declared methods, walking up the class hierarchy
                Class<?> current = this.type;
                while (true) {
                    if (current == null) {
                        // The superclass chain ends at null after Object, and the public lookup's
                        // exception is then rethrown for the outer catch to wrap.
                        throw e;
                    }
                    try {
                        found = current.getDeclaredMethod(name, parameterTypes);
                        break;
                    } catch (NoSuchMethodException notDeclared) {
                        current = current.getSuperclass();
                    }
                }
            }

            this.method = found;
            this.method.setAccessible(true);
            // Clearing the other members keeps only one member selected at a time.
            this.constructor = null;
            this.field = null;
            return this;
        } catch (NoSuchMethodException e) {
            throw new ReflectException(Base64XorKt.decodeText(new byte[]{}, 192), e);
        }
    }

    public Reflector findField(@NonNull String name) throws ReflectException {
        try {
            Field found;
            try {
                // Uses the same two-step search as findMethod, with public fields first, then
                // declared fields up the hierarchy.
                found = this.type.getField(name);
            } catch (NoSuchFieldException e) {
                // Fall back to declared fields, walking up the class hierarchy
                Class<?> current = this.type;
                while (true) {
                    if (current == null) {
                        throw e;
                    }
                    try {
                        found = current.getDeclaredField(name);
                        break;
                    } catch (NoSuchFieldException notDeclared) {
                        current = current.getSuperclass();
                    }
                }
            }

            this.field = found;
            this.field.setAccessible(true);
            this.constructor = null;
            this.method = null;
            return this;
        } catch (Throwable e) {
            throw new ReflectException(NativeStringDecoder.decodeString(new byte[]{}, 228), e);
        }
    }

    public Reflector findConstructor(@Nullable Class<?>... parameterTypes) throws ReflectException {
        try {
            // Only constructors declared on type itself are searched, and a null or empty
            // parameter list selects the no-argument constructor.
            this.constructor = this.type.getDeclaredConstructor(parameterTypes);
            this.constructor.setAccessible(true);
            this.field = null;
            this.method = null;
            return this;
        } catch (Throwable e) {
            throw new ReflectException(Base64XorKt.decodeText(new byte[]{}, 200), e);
        }
    }

    public <R> R newInstance(@Nullable Object... args) throws ReflectException {
        // findConstructor must have run since the last findMethod or findField, because those
        // clear the constructor.
        if (this.constructor == null) {
            throw new ReflectException(Base64XorKt.decodeText(new byte[]{}, 13));
        } else {
            try {
                return (R) this.constructor.newInstance(args);
            } catch (InvocationTargetException e) {
                throw new ReflectException(Base64XorKt.decodeText(new byte[]{}, 57), e.getTargetException());
            } catch (Throwable e) {
                throw new ReflectException(NativeStringDecoder.decodeString(new byte[]{}, 61), e);
            }
        }
    }

    public Object checkInstance(@Nullable Object object) throws ReflectException {
        // Null passes and is returned as-is; a non-null object must be an instance of type,
        // subclasses included.
        if (object != null && !this.type.isInstance(object)) {
            StringBuilder builder = new StringBuilder()
                    .append(Base64XorKt.decodeText(new byte[]{}, 216)).append(object)
                    .append(Base64XorKt.decodeText(new byte[]{}, 185)).append(this.type);
            throw new ReflectException(TextHelper.appendAndReturn(new byte[]{}, 219, builder));
        } else {
            return object;
        }
    }

    public <R> R getFieldValue() throws ReflectException {
        return this.readFieldOf(this.target);
    }

    /**
     * A checked exception, so callers must handle every reflection failure, and the two-argument
     * form keeps the underlying cause.
     */
    public static class ReflectException extends Exception {
        public ReflectException(String message) {
            super(message);
        }

        public ReflectException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
