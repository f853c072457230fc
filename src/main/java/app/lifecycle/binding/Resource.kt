/*
 * Represents a load state as one of three sealed cases, where exactly one of the success, loading
 * and error checks is true. Idle counts as loading and may keep an earlier value. Success needs a
 * value and Failure needs a message.
 */
package app.lifecycle.binding

sealed class Resource<T> (
    val value: T? = null,
    val message: String? = null
) {
    abstract fun isSuccess(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun isError(): Boolean

    /**
     * This checks only that value is non-null, so a Success holding null reports no value.
     */
    open fun hasValue() = value != null

    class Idle<T>(value: T? = null) : Resource<T>(value = value, message = null) {
        override fun isSuccess() = false
        override fun isLoading() = true
        override fun isError() = false
    }
    class Success<T>(value: T) : Resource<T>(value = value) {
        override fun isSuccess() = true
        override fun isLoading() = false
        override fun isError() = false
    }

    class Failure<T>(message: String, value: T? = null) : Resource<T>(value = value, message = message) {
        override fun isSuccess() = false
        override fun isLoading() = false
        override fun isError() = true
    }
}
