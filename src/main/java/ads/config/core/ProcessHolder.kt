package ads.config.core

/**
 * Holds the string transformers the host registers; the last one registered is the ad config's callback.
 */
object ProcessHolder {

    @JvmField
    val registry = Registry()

    class Registry {
        private val sources = mutableListOf<TransformerSource>()

        fun add(source: TransformerSource) {
            sources.add(source)
            AdConfig.instance.callback = source.transformer
        }
    }
}
