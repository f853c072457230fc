package app.download.model

/** Receives one result. */
fun interface ResultCallback<T> {
    fun accept(value: T)
}
