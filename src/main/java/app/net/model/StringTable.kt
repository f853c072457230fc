package app.net.model

/**
 * The labels the uploader gives stored events by their level or name. The code gives no entries,
 * so each name is its own label.
 */
class StringTable private constructor() {
    fun lookup(name: String): String = name

    companion object {
        @JvmStatic
        val instance = StringTable()
    }
}
