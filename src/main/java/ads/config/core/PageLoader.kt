package ads.config.core

/**
 * The page loaders the start registers, in order.
 */
class PageLoader private constructor() {

    private val loaders = mutableListOf<Any>()

    fun add(loader: Any) {
        loaders.add(loader)
    }

    companion object {
        val instance: PageLoader by lazy { PageLoader() }
    }
}
