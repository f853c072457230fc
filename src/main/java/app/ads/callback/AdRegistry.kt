package app.ads.callback

import androidx.collection.ArrayMap
import ad.space.SpaceKey
import app.ads.core.SessionHandler

/**
 * Registry mapping ad‑slot keys to their [SessionHandler] instances.
 *
 * Backed by an [ArrayMap]; access is not synchronized.
 */
class AdRegistry private constructor() {

    private val entries = ArrayMap<String, SessionHandler>()

    // ── Query ──────────────────────────────────────────────────────────────

    /** @return `true` if a session is registered for [key]. */
    operator fun contains(key: String): Boolean = key in entries

    /** @return the handler bound to [spaceKey], or `null`. */
    operator fun get(spaceKey: SpaceKey): SessionHandler? = entries[spaceKey.spaceId]

    /** @return a snapshot copy of all registered session handlers. */
    fun all(): List<SessionHandler> = entries.values.toList()

    // ── Mutation ───────────────────────────────────────────────────────────

    /**
     * Registers [session] under its own key unless that key is already taken.
     *
     * Uses [ArrayMap.putIfAbsent], so an existing registration is never
     * overwritten.
     * @return `true` only if [session] itself was already registered under
     *         its key; `false` when it was newly added or another session
     *         holds the key.
     */
    fun add(session: SessionHandler): Boolean {
        val key = session.name
        return entries.putIfAbsent(key, session) == session
    }

    fun register(adapter: SessionHandler): Boolean = add(adapter)

    /**
     * Removes whatever is registered under the key of [session].
     *
     * @return `true` if the removed entry was [session] itself.
     */
    fun remove(session: SessionHandler): Boolean {
        val key = session.name
        return entries.remove(key) == session
    }

    companion object {
        private val instanceHolder = lazy { AdRegistry() }

        @get:JvmName("instanceValue")
        val instance: AdRegistry
            get() = instanceHolder.value

        @JvmStatic
        fun getInstance(): AdRegistry = instance
    }
}
