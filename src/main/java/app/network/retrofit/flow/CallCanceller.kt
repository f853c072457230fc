package app.network.retrofit.flow

import retrofit2.Call

/** Cancels the call when the coroutine that waits on it is cancelled. */
class CallCanceller(private val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
