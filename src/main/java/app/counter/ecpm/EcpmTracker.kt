package app.counter.ecpm

import app.ads.sdk.core.config.loader.AdLoader
import java.util.concurrent.ConcurrentHashMap

/** Keeps, per loader, the eCPM its last request was priced at, and the message of its last failure. */
object EcpmTracker {
    private val ecpms = ConcurrentHashMap<String, Int>()
    private val failures = ConcurrentHashMap<String, String>()

    fun onSuccess(loader: AdLoader, ecpm: Int) {
        ecpms[loader.aid] = ecpm
        failures.remove(loader.aid)
    }

    fun onFailure(loader: AdLoader, ecpm: Int, kind: String, label: String, message: String) {
        ecpms[loader.aid] = ecpm
        failures[loader.aid] = message
    }

    /** The kind of a failure, as its message names it. */
    fun errorKind(message: String): String = message
}
