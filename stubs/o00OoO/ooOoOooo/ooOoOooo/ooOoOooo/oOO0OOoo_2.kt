// Stand-in for the shrunk name of Retrofit's RxJava 3 call adapter factory (outside library, served as
// com.squareup.retrofit2:adapter-rxjava3): its factory method under the shrunk name, handing on to the real one.
package o00OoO.ooOoOooo.ooOoOooo.ooOoOooo

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object oOO0OOoo_2 {
    /** The factory whose calls subscribe on [scheduler]. */
    @JvmStatic
    fun ooOoOooo(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
