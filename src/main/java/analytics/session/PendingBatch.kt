package analytics.session

/** Asks the bus to send what is pending again. */
class PendingBatch(name: String) : BusEvent(name)
