/*
 * Pairs a value of any type with a load result and an optional string key.
 */
package app.report

import app.ads.model.list.LoadResult

data class TileHolder<T>(
    val value: T,
    val item: LoadResult,
    val key: String = ""
)
