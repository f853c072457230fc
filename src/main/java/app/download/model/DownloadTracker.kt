package app.download.model

import app.ads.model.list.LoadResult

/** Counts the results of the resource downloads, by result. */
class DownloadTracker {

    private val counts = HashMap<LoadResult?, Int>()

    fun onResult(result: LoadResult?) {
        counts[result] = (counts[result] ?: 0) + 1
    }

    companion object {
        val instance by lazy { DownloadTracker() }
    }
}
