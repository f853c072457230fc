package app.chain.resolver

import ads.config.core.AdConfig
import app.ads.sdk.core.config.AdResult
import app.state.bundle.Outcome
import app.sequence.store.getConnection

/**
 * Passes an ad result through the registered listeners in order and returns
 * a copy of the first enabled outcome, or the default outcome if none is enabled.
 */
class ResolverChain private constructor() {

    fun resolve(result: AdResult): Outcome {
        val listeners = AdConfig.instance.listenerList
        if (listeners.isEmpty()) {
            return Outcome.disabledState
        }

        val connection = result.getConnection()

        var composedOutcome = Outcome.disabledState
        for (listener in listeners) {
            try {
                val delegateResult = listener.apply(connection)
                if (!delegateResult.enabled) {
                    continue
                }
                // Copy of the delegate's outcome
                composedOutcome = Outcome(
                    enabled = delegateResult.enabled,
                    code = delegateResult.code,
                    message = delegateResult.message,
                    payload = delegateResult.payload
                )
            } catch (e: Exception) {
                // A failing listener is skipped
                continue
            }
            break
        }

        return composedOutcome
    }

    companion object {
        private val instanceLazy = lazy { ResolverChain() }

        @JvmStatic
        val instance: ResolverChain
            get() = instanceLazy.value
    }
}
