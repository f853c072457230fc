package lib.module.common.config.kv

/** Settings the remote config hands the main screen, by [ConfigKeys] key; unset keys read null. */
object ConfigStore {
    private val values = HashMap<String, Any?>()

    @JvmStatic
    fun get(key: String): Any? = synchronized(values) { values[key] }

    @JvmStatic
    fun put(key: String, value: Any?) {
        synchronized(values) { values[key] = value }
    }
}
