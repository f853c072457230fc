package app.ads.core

import ad.space.RequestParams

/**
 * [AdBase] that keeps its [RequestParams]; the remaining members are left to subclasses.
 */
abstract class AbstractStreamReader(open val options: RequestParams) : AdBase(options) {

    abstract override fun getAvailable(): Int

    abstract override fun isReady(): Boolean

    abstract override fun consume(value: Int): Boolean

    abstract override fun reportEvent(level: Int, code: Int, message: String): Boolean

}
