package analytics.session

/** The start's name for the session manager (`AppContextHolder.getInstance().flush()` starts the session bus). */
typealias AppContextHolder = SessionManager
