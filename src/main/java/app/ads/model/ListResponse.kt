package app.ads.model

/** A list of loaded entries. */
data class ListResponse<T>(val items: List<T>)
