package ads.config.core

import androidx.lifecycle.MutableLiveData

/** Tells its observers that a start timing changed (TimingTracker marks the end of an SDK start). */
class EventHub private constructor() : MutableLiveData<Any>() {

    fun notifyChanged(source: Any) = postValue(source)

    companion object {
        private val hub by lazy { EventHub() }

        @JvmStatic
        fun getInstance(): EventHub = hub
    }
}
