package app.download.model

/** Receives a result made of two values. */
fun interface ResultCallback2<A, B> {
    fun accept(first: A, second: B)
}
