package app.device.identity

/** Reads a ping run's output. */
object HostResolver {

    /** How a host answered: [count] is the number of pings it replied to. */
    class Bounds(val count: Int)

    private val received = Regex("(\\d+)\\s+(?:packets\\s+)?received")

    /** Reads how many of the pings sent to [host] were answered from [output], the summary ping prints. */
    @JvmStatic
    fun parseBounds(host: String, output: String): Bounds =
        Bounds(received.find(output)?.groupValues?.get(1)?.toIntOrNull() ?: 0)
}
