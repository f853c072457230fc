/*
 * Calls methods and reads fields of one class by name through Java reflection. An accessor is
 * obtained from Factory.create, the only place that sets targetClass, which every lookup
 * dereferences. invokeMethod derives parameter types from its arguments and asks findMethod for a
 * match, while readField asks findField. Lookups try declared members first, then public ones, and
 * make the result accessible. Failures are printed or logged and end in null.
 */
package app.reflect.access

import app.net.logging.facade.Log2
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

class ReflectiveAccessor {
    companion object Factory {
        /**
         * Without this step targetClass stays null, and every lookup or call ends in null.
         */
        fun create(clazz: Class<*>): ReflectiveAccessor {
            val accessor = ReflectiveAccessor()
            accessor.targetClass = clazz
            return accessor
        }

        private val tag = decodeText(byteArrayOf(), 196)
    }

    private var targetClass: Class<*>? = null

    // Declared members first, then public (inherited) ones.
    private fun findField(name: String): Field? {
        return try {
            val f = targetClass!!.getDeclaredField(name)
            // Accessibility is set so private fields can be read too.
            f.isAccessible = true
            return f
        } catch (_: Exception) {
            try {
                val f = targetClass!!.getField(name)
                f.isAccessible = true
                f
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun findMethod(name: String, types: Array<Class<*>>): Method? {
        return try {
            val m = targetClass!!.getDeclaredMethod(name, *types)
            m.isAccessible = true
            return m
        } catch (_: Exception) {
            try {
                val m = targetClass!!.getMethod(name, *types)
                m.isAccessible = true
                m
            } catch (e: Exception) {
                // No exact match: a method whose parameters take the arguments (a primitive takes its box)
                (targetClass!!.declaredMethods + targetClass!!.methods).firstOrNull { m ->
                    m.name == name && m.parameterTypes.size == types.size &&
                        m.parameterTypes.indices.all { m.parameterTypes[it].kotlin.javaObjectType.isAssignableFrom(types[it]) }
                }?.also { it.isAccessible = true } ?: run {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    fun <T> invokeMethod(instance: Any? = null, methodName: String, args: Array<out Any>): T? {
        return try {
            // Types are runtime classes, so the argument 5 gives java.lang.Integer. A method
            // taking int then misses both exact lookups and is found by the fallback, because
            // Integer is the object type of int.
            val types: Array<Class<*>> = args.map { it.javaClass }.toTypedArray()
            val method = findMethod(methodName, types)
            // A null instance works only for static methods; otherwise invoke throws, and the
            // exception is logged and null returned.
            method?.invoke(instance, *args) as? T
        } catch (e: Exception) {
            Log2.LogFacade.infoFormatted(
                decodeText(byteArrayOf(), 222),
                NativeStringDecoder.decode(byteArrayOf(), 166) + e.message
            )
            null
        }
    }

    fun <T> readField(instance: Any? = null, fieldName: String): T? {
        return try {
            val field = findField(fieldName)
            // As with methods, a null instance reads only static fields.
            field?.get(instance) as? T
        } catch (e: Exception) {
            Log2.LogFacade.infoFormatted(
                decodeText(byteArrayOf(), 119),
                decodeText(byteArrayOf(), 38) + e.message
            )
            null
        }
    }
}
