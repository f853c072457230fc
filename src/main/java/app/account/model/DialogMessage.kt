package app.account.model

/** One message of the app config's window messages (AppConfig's winMsg list). */
class DialogMessage {
    var msgType: String? = null
}
