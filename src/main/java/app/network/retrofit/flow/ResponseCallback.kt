/*
 * Resumes a suspended coroutine from a Retrofit callback: transport failures resume with the
 * exception, and responses resume with the body, Unit, or an error.
 */
package app.network.retrofit.flow

import com.x.q.StringDecoder
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResponseCallback<T>(
    private val failureContinuation: CancellableContinuation<Any?>,
    private val responseContinuation: CancellableContinuation<Any?>,
    private val transaction: Transaction2<*>
) : Callback<T> {

    override fun onFailure(call: Call<T>, exception: Throwable) {
        failureContinuation.resumeWith(Result.failure(exception))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // runCatching delivers any thrown exception as a failed Result instead of throwing on the
        // callback thread.
        responseContinuation.resumeWith(runCatching {
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // A null body fails unless the transaction expects Unit, in which case the body is
            // ignored.
            if (!transaction.isUnitBody) response.body() ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 78) + response) else Unit
        })
    }
}
