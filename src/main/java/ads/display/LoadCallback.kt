package ads.display

interface LoadCallback {
    fun onReady()
    fun onError(code: Int, message: String) {}
    fun onClosed()
}
