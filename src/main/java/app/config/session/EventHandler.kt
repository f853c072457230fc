package app.config.session

/** Told of each event the hub sends, before its listeners get it. */
interface EventHandler {
    fun onEvent(type: String, eventName: String, eventLabel: String, params: Map<String, Any>)
}
