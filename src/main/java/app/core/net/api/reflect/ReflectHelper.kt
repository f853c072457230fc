package app.core.net.api.reflect

/** Reflection calls on an object or a class found by name: `on(x).call(name, args).get()`. */
class ReflectHelper private constructor(private val target: Any?, private val type: Class<*>) {

    fun call(name: String, args: Array<Any?>): ReflectHelper {
        val method = type.methods.firstOrNull { it.name == name && it.parameterTypes.size == args.size }
            ?: type.declaredMethods.first { it.name == name && it.parameterTypes.size == args.size }
        method.isAccessible = true
        return ReflectHelper(method.invoke(target, *args))
    }

    fun callWithTypes(name: String, types: Array<Class<*>>, args: Array<Any?>): ReflectHelper {
        val method = try {
            type.getMethod(name, *types)
        } catch (e: NoSuchMethodException) {
            type.getDeclaredMethod(name, *types)
        }
        method.isAccessible = true
        return ReflectHelper(method.invoke(target, *args))
    }

    fun get(): Any? = target

    private constructor(value: Any?) : this(value, value?.javaClass ?: Any::class.java)

    companion object {
        @JvmStatic
        fun on(target: Any): ReflectHelper = ReflectHelper(target, target.javaClass)

        @JvmStatic
        fun onClass(className: String): ReflectHelper = ReflectHelper(null, Class.forName(className))
    }
}
