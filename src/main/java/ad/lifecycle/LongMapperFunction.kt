/*
 * Wraps a Kotlin lambda as an RxJava Function that maps any value to a Long.
 */
package ad.lifecycle

import io.reactivex.rxjava3.functions.Function

class LongMapperFunction(
    private val mapper: (Any) -> Long
) : Function<Any, Long> {

    override fun apply(value: Any): Long {
        return mapper(value)
    }
}
