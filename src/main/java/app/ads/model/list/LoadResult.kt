package app.ads.model.list

/** Outcome and event codes an ad load hands to its listeners (bridge, render and screen callbacks). */
enum class LoadResult {
    NONE, DEFAULT, OK, SUCCESS, FAILURE, ERROR, EMPTY, CACHED,
    READY, LOADED, LOAD_FAILED, NO_FILL, FAILED, STARTED, REPONSE, CLICKED, CLOSED, DISMISSED, SKIPPED, SHOW_FAILED,
    VIEW_SUCCESS, VIEW_FAILURE, VIEW_IMPRESSION, VIEW_CLICK, VIEW_CLOSE, VIEW_START,
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH
}
