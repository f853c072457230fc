package app.core.error

/** Holds the app-wide [ErrorHandler], set at launch. */
object ErrorHandlers {
    @JvmStatic
    var handler: ErrorHandler? = null
}
