package app.network.retrofit.flow

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter

// Rules for the CallAdapter to represent Call as Flow
class Transaction2<T>(
    private val type: Type,
    private val unitBody: Boolean) : CallAdapter<T, Flow<T>> {

    // Lets the response callback see whether the body is replaced by Unit
    internal val isUnitBody: Boolean
        get() = unitBody

    override fun adapt(call: Call<T>): Flow<T> = flow {
        val result = suspendCancellableCoroutine<Any?> { continuation ->

            call.enqueue(ResponseCallback(
                failureContinuation = continuation,
                responseContinuation = continuation,
                transaction = this@Transaction2
            ))

            continuation.invokeOnCancellation(CallCanceller(call))
        }

        @Suppress("UNCHECKED_CAST")
        emit(result as T)
    }

    override fun responseType(): Type = type
}
