package app.cache.model

/** Where the page's ad stands while its clean step runs: not shown yet, showing, or done with. */
enum class ChargeStage {
    IDLE,
    SHOWING,
    FINISHED
}
