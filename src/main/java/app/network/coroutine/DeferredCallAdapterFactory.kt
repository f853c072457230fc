package app.network.coroutine

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse

/** Lets a service method return a Deferred: the call starts at once and completes with its body, or fails. */
class DeferredCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java || returnType !is ParameterizedType) return null
        return DeferredCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class DeferredCallAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Deferred<T> = CoroutineScope(Dispatchers.IO).async {
            val response = call.awaitResponse()
            val body = response.body()
            if (!response.isSuccessful || body == null) throw HttpException(response)
            body
        }
    }

    companion object {
        @JvmStatic
        fun create(): DeferredCallAdapterFactory = DeferredCallAdapterFactory()
    }
}
