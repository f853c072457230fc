package app.attribution

/** The install's attribution that the session state publishes: whose device, account and user it is, and how it was tracked. */
class Attribution(
    var deviceId: String? = null,
    var accountId: String? = null,
    var userId: String? = null,
    var appVersion: String? = null,
) {
    var trackingType: Int = -1
    var dCode: String? = null
    var iCode: String? = null
    var attributionId: String? = null
}
