/*
 * Backs a read-write property with a value computed on demand from two callables and replaced on
 * assignment.
 */
package app.cache.delegate

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("EqualsOrHashCode", "CanBeParameter")
open class CallableDelegate<T>
constructor(
    private val fallback: Callable<T>,
    private val primary: Callable<T?>
) : ReadWriteProperty<Any?, T> {

    private var value: T? = null

    // Caches the first non-null result, trying primary before fallback.
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = apply {
        if (value == null) value = primary.call()
        // If both return null, the !! throws NullPointerException, and both callables run again on
        // the next read.
        if (value == null) value = fallback.call()
    }.value!!

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
