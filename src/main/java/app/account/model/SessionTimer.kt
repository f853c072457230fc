package app.account.model

/** The app config's wkControl block: a name and its tags. */
class SessionTimer {
    var name: String? = null
    var tags: List<String>? = null
}
