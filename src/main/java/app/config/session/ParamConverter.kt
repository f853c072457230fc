package app.config.session

/**
 * Converts Map<String, Any> to Map<String, String> by calling toString on each value.
 */
fun EventSender.toStringMap(input: Map<String, Any>): Map<String, String> {
    if (input.isEmpty()) return emptyMap()
    val output = LinkedHashMap<String, String>(input.size)
    input.forEach { (key, value) -> output[key] = value.toString() }
    return output
}
