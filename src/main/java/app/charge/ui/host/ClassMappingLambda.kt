/*
 * Wraps a factory that returns a KClass so callers get the matching Java Class instead.
 */
package app.charge.ui.host

import kotlin.reflect.KClass

internal class ClassMappingLambda(
    private val factory: (Int, Any?) -> KClass<*>
) : Function2<Int, Any?, Class<*>> {

    override fun invoke(p1: Int, p2: Any?): Class<*> {
        return factory(p1, p2).java
    }
}
