package ad.space

/** Life-cycle state of one ad, in the order the engine moves through it; events an ad reports share the same table. */
enum class AdState(private val stateCode: Int) {
    IDLE(0), REQUESTED(1), LOADED(2), LOAD_FAILED(3), READY(4), STARTED(5), SHOWING(6), IMPRESSED(7), CLICKED(8),
    SKIPPED(9), ENDED(10), COMPLETED(11), CLOSED(12), FAILED(13), TIMEOUT(14),
    SHOW(15), IMPRESSION(16), CLICK(17), SKIP(18), CLOSE(19), FAIL(20), ERROR(21);

    fun getStateCode(): Int = stateCode

    fun reached(other: AdState): Boolean = ordinal >= other.ordinal

    fun isState(state: AdState): Boolean = this == state

    /** A load that failed, timed out or ended: nothing more comes for it. */
    fun isDone(): Boolean = this == LOAD_FAILED || this == CLOSED || this == FAILED || this == TIMEOUT

    fun isTerminal(): Boolean = isDone()

    fun isFinal(): Boolean = isDone()

    /** An error an ad reported, or a load or show that failed. */
    fun isError(): Boolean = this == ERROR || this == LOAD_FAILED || this == FAILED

    fun matches(other: AdState): Boolean = reached(other)

    fun rank(): Int = ordinal

    /** The names a state view model gives the states it emits: a request, its load error, readiness, the show's start and its view. */
    companion object {
        @JvmField val Idle = IDLE
        @JvmField val Reset = REQUESTED
        @JvmField val Requested = LOAD_FAILED
        @JvmField val Ready = READY
        @JvmField val Loaded = STARTED
        @JvmField val Shown = SHOWING
        @JvmField val Closed = CLOSED
        @JvmField val Failed = FAILED
    }
}
