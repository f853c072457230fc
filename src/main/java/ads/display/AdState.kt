package ads.display

import androidx.lifecycle.LifecycleObserver

/** Per-screen state of a loaded ad: whether it is shown, and the lifecycle observer that reloads it. */
class AdState {
    var shown: Boolean = false
    var observer: LifecycleObserver? = null
}
