package app.log.format

/** Makes the tagged loggers of the log facade; tags carry the process name set at launch. */
class PrefixedLogTree private constructor() {

    private var prefix: String = ""

    fun applyOverride(name: String) {
        prefix = name
    }

    fun createMessage(tag: String): JsonLogger = JsonLogger().also {
        it.tag = if (prefix.isEmpty()) tag else "$prefix:$tag"
    }

    companion object {
        private val INSTANCE = PrefixedLogTree()

        @JvmStatic
        fun getInstance(): PrefixedLogTree = INSTANCE

        @JvmStatic
        fun instance(): PrefixedLogTree = INSTANCE
    }
}
