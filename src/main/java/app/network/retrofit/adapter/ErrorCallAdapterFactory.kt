package app.network.retrofit.adapter

import app.network.retrofit.flow.Transaction2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Lets a service method return a Flow ([Transaction2]): a failed call or an unsuccessful response is thrown to the collector. */
class ErrorCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java || returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        return Transaction2<Any>(bodyType, getRawType(bodyType) == Unit::class.java)
    }

    companion object {
        @JvmStatic
        fun create(): ErrorCallAdapterFactory = ErrorCallAdapterFactory()
    }
}
