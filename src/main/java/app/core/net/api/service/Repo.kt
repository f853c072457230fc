package app.core.net.api.service

/** The repositories that callers reach as `Repo.<name>`. */
object Repo {
    @JvmField
    val SessionCache = app.cache.session.SessionCache
}
