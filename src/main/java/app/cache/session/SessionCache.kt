package app.cache.session

/** The session's cached remote data; [prepare] makes the cache before the SDK's modules start. */
class SessionCache private constructor() {

    companion object {
        private val holder by lazy { SessionCache() }

        @JvmStatic
        fun getInstance(): SessionCache = holder

        @JvmStatic
        fun getSession(): SessionCache = holder

        @JvmStatic
        fun instance(): SessionCache = holder

        @JvmStatic
        fun get(): SessionCache = holder

        @JvmStatic
        fun prepare() {
            holder
        }
    }
}
