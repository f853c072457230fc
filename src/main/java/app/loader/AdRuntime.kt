package app.loader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.random.Random

/** The fetch engine's shared coroutine scope and its random factors. */
object AdRuntime {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun scope(): CoroutineScope = scope

    /** A random factor from [min] up to [max]. */
    fun randomBetween(min: Float, max: Float): Float = min + Random.nextFloat() * (max - min)
}
