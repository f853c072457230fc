package app.core.geometry

import app.sync.sources.OrderedSource
import app.sync.sources.ShuffledSource

// The id sources the pages draw from: 0 hands ids out in order, 1 shuffled.
class SourceRegistry private constructor() {

    private val sources: List<Any> by lazy { listOf(OrderedSource(), ShuffledSource()) }

    fun getSource(index: Int): Any = sources[index]

    companion object {
        private val registry by lazy { SourceRegistry() }

        @JvmStatic
        fun obtain(): SourceRegistry = registry

        @JvmStatic
        fun instance(): SourceRegistry = registry
    }
}
