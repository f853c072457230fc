package app.attribution

/** The install's attribution that the session state publishes: whose device, account and user it is. */
class Attribution(
    val deviceId: String? = null,
    val accountId: String? = null,
    val userId: String? = null,
    val appVersion: String? = null,
)
