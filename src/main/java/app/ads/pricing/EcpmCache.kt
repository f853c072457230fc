package app.ads.pricing

import app.counter.RequestHub

/** The eCPMs of loaded ads waiting in the engine's queues (named by placement or session tag) to be shown. */
object EcpmCache {

    /** The eCPM of the next ad waiting for the session tag's queue (the placement's, for an untagged session); -1 if none. */
    fun ecpmFor(placementId: String, sessionTag: String): Int =
        RequestHub.scheduler().queue(sessionTag.ifEmpty { placementId }).peekNext()?.loader()?.getAvailable() ?: -1

    /** How many loaded ads wait in the placement's queue. */
    fun countFor(placementId: String): Int = RequestHub.scheduler().queue(placementId).size2()
}
