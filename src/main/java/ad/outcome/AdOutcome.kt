package ad.outcome

/** The outcome of a bid, naming the source that won it. */
interface AdOutcome {
    val source: String
}
