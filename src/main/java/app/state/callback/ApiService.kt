package app.state.callback

/** What the start's callback tells the request side: the server's host, the app's version code and build number, the region. */
interface ApiService {
    fun getBaseHost(): String

    fun getVersionCode(): Int

    fun getBuildNumber(): Long

    fun getRegion(): String
}
