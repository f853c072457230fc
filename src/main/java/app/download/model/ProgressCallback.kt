package app.download.model

/** Receives a step's progress: the total, the position reached, and a flag. */
fun interface ProgressCallback<A, B, C> {
    fun onProgress(total: A, position: B, flag: C)
}
