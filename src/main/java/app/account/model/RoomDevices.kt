package app.account.model

/** The app config's device block (AppConfig's adConfig, key "d"). */
class RoomDevices {
    var devices: List<AdDownloadConfig>? = null
}
