package app.router

/**
 * A request for one service of a contract: [meta] narrows it by name (the end of the class name
 * registered) or group; [resolve] / [navigation] give the service, or null when none matches.
 */
class PageFactory(private val type: Class<*>) {

    class Meta {
        var name: String = ""
        var group: String = ""
        var alias: String
            get() = name
            set(value) {
                name = value
            }
        var baseUrl: String
            get() = name
            set(value) {
                name = value
            }
        var url: String
            get() = name
            set(value) {
                name = value
            }
        var workers: String
            get() = name
            set(value) {
                name = value
            }
    }

    @JvmField
    val meta = Meta()
    val options: Meta get() = meta
    val feature: Meta get() = meta
    val registry: Meta get() = meta

    fun resolve(): Any? {
        val wanted = meta.name.ifEmpty { meta.group }
        return ServiceRegistry.load(type).getAll(wanted).firstOrNull()
    }

    fun navigation(): Any? = resolve()

    fun getService(): Any? = resolve()

    fun create(): Any? = resolve()

    fun build(): Any? = resolve()
}
