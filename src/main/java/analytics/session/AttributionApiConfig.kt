package analytics.session

/** The attribution API's client settings: its base address and the request timeout the session sets. */
object AttributionApiConfig {
    @Volatile
    var timeoutMs: Long = 0L
        private set

    fun setTimeout(timeoutMs: Long) {
        this.timeoutMs = timeoutMs
    }

    fun baseUrl(): String = SessionManager2.getInstance().getBaseUrl()
}
