/*
 * Lazily builds one shared Gson from GsonSupplier, or a default Gson if that throws.
 */
package app.logging3

object GsonHolder {
    private val gsonLazy = lazy {
        runCatching { GsonSupplier().call() }.getOrElse { com.google.gson.GsonBuilder().create() }
    }
    val gson: com.google.gson.Gson get() = gsonLazy.value
}
