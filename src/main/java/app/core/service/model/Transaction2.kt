package app.core.service.model

/** The policy's info as the privacy service fills it. */
class Transaction2 {
    var key: String? = null
    var versionName: String? = null
    var url: String? = null
}
