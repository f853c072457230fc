package app.core.error

/** Receives the errors the app reports through [ErrorHandlers]. */
interface ErrorHandler {
    fun onError(detail: String?, throwable: Exception?)
}
