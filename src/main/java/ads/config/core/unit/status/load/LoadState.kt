package ads.config.core.unit.status.load

/** A page loader's state: not started, loading, or reset with nothing loaded. */
enum class LoadState {
    IDLE,
    LOADING,
    EMPTY
}
