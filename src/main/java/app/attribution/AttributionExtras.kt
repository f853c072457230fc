package app.attribution

/** The profile the session state publishes beside the attribution. */
class AttributionExtras(private val versionCode: Int = -1) {
    var trackingType: Int = -1
    var userId: String? = null
    var attributionId: String? = null

    fun getVersionCode(): Int = versionCode
}
