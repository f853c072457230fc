package app.config.session

interface EventSender {
    /** Track an event with parameters */
    fun trackEvent(category: String, action: String, label: String, params: Map<String, Any>)

    /**
     * Writes params as strings into context, overriding existing keys, and returns it;
     * without a context, returns a new string map.
     */
    fun mergeParams(params: Map<String, Any>, context: MutableMap<String, String>? = null): Map<String, String> {
        if (context != null) {
            params.forEach { (key, value) -> context[key] = value.toString() }
            return context
        }
        return toStringMap(params)
    }

    fun send(message: String)

    fun flush() {}

    fun setBatchSize(size: Int)

    fun setFlushInterval(seconds: Int)

    fun setRetryLimit(count: Int)
}
