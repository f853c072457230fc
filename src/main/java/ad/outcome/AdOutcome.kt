package ad.outcome

/** The outcome of a request (an AdResult), naming the source it is reported under. */
interface AdOutcome {
    fun name(): String

    val source: String
        get() = name()
}
