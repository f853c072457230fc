/*
 * Holds one load request and sends it to AdManager.loadAd again on each invocation.
 */
package ads.display

class PendingLoad(
    val adUnitId: String,
    val placement: String,
    val activityProvider: ActivityProvider,
    val adType: Int,
    val listener: TrackingAdListener
) : () -> Unit {
    override operator fun invoke() {
        AdManager.loadAd(adUnitId, placement, activityProvider, adType, listener)
    }
}
