package app.process

import android.os.Looper
import app.core.net.api.CacheFlagStore

/** Process switches the activity tracker reads: the debug switch, and whether a finish-all may wait for the activities to close. */
object ProcessFlags {

    @JvmStatic
    fun isEnabled(): Boolean = CacheFlagStore.isEnabled()

    /** Waiting blocks the calling thread, so only a worker thread waits. */
    @JvmStatic
    fun shouldDelayFinish(): Boolean = Looper.myLooper() != Looper.getMainLooper()
}
