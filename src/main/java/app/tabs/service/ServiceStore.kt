package app.tabs.service

import androidx.lifecycle.MutableLiveData
import app.core.service.state.ServiceHolder

/** The service state the main tabs follow; while none is posted the tabs count as ready. */
object ServiceStore {
    @JvmField
    val serviceData = MutableLiveData<ServiceHolder?>()
}
