package app.device.oaid.sdk

/** Answer of an OAID request: the id, or the reason there is none. */
interface OaidListener {
    fun onOAIDGetComplete(result: String?)

    fun onOAIDGetError(e: Exception?)
}
