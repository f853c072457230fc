package app.feature.charge.device

import app.core.net.api.AppSdk

/** A stable, non-negative number for this device, from its id (pages use it to pick a variant). */
object DeviceIdentity {

    fun identityCode(): Int = AppSdk.instance.getDeviceId().hashCode() and Int.MAX_VALUE
}
