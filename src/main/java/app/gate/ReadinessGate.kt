package app.gate

import app.core.net.api.AppSdk

/** Holds back the checks that wait on the SDK: they stay off until its start has finished. */
object ReadinessGate {
    /** True while the SDK is not ready yet, so the caller stops. */
    fun checkReady(): Boolean = !AppSdk.isReady()
}
