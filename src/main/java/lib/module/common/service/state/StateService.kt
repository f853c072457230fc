package lib.module.common.service.state

import androidx.lifecycle.LiveData

/** The app state service: the main screen reloads its tabs on each event. */
interface StateService {
    fun currentState(): Any?

    fun stateLiveData(): LiveData<StateEvent>?
}
