package app.state.session

/** The running session: [init] opens one (its start time) unless one is open, [clearSession] drops it. */
object SessionManager {
    @Volatile
    var startedAt = 0L
        private set

    fun init() {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
    }

    fun clearSession() {
        startedAt = 0L
    }
}
