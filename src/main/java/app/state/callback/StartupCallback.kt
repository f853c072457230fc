package app.state.callback

/** The callback a start is made with ([app.state.AppState.startWith]); AppState keeps it as its config. */
interface StartupCallback {
    fun postRequest(url: String, params: Map<String, String>?)

    fun getApiService(): ApiService

    /** Keeps a value under its key; type 0 is a plain value, 1 a flagged one. */
    fun saveValue(type: Int, key: String, value: String)
}
