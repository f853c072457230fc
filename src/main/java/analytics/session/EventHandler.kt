package analytics.session

/** Turns a tracked event into an [BusEvent] of its parameters and hands it to the bus. */
object EventHandler {
    fun canHandle(category: String): Boolean = category.isNotEmpty()

    fun handle(category: String, action: String, label: String, params: Map<String, Any>) {
        EventDispatcher.postEvent(BusEvent(action).apply {
            items = params.map { (key, value) -> LogItem.of(key, value) }
        })
    }
}
