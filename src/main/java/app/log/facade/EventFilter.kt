package app.log.facade

/** What the log setup asks of the app for each event: the extra parameters it adds and the events it drops. */
interface EventFilter {
    fun getExtraParams(): Map<String, String>

    fun shouldFilter(name: String): Boolean
}
