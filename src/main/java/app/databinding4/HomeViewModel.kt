package app.databinding4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging.config.LogConfig

/** The home tab's battery state, posted by its battery observer. */
class HomeViewModel : ViewModel() {
    val stateLiveData = MutableLiveData<LogConfig>()
    var observerRegistered = false
}
