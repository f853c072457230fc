package OaidHelper

import android.app.Application

/** Keeps the application that the device-id (OAID) lookups run against, once [attach] hands it in. */
object AdBase {
    @Volatile
    var application: Application? = null
        private set

    fun attach(application: Application) {
        this.application = application
    }
}
