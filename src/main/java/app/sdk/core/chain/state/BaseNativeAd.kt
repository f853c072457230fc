/*
 * A Reporter whose three log methods ignore their input, so subclasses override only what they
 * need.
 */
package app.sdk.core.chain.state

import app.chain.state.Reporter
import app.core.ads.api.flow.task.Event

abstract class BaseNativeAd : Reporter {

    override fun logMessage(event: Event, message: String) { }

    override fun logWarning(event: Event) { }

    override fun logError(event: Event) { }
}
