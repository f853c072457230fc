package app.attribution

/** The profile the session state publishes beside the attribution. */
class AttributionExtras(private val versionCode: Int = -1) {
    fun getVersionCode(): Int = versionCode
}
