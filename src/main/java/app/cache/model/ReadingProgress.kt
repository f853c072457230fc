/*
 * Holds a reading index plus an optional page list and alternate title, author and path strings.
 */
package app.cache.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, and every field except index defaults to null.
 */
@Parcelize
data class ReadingProgress(
    val index: Int,
    val pageList: List<Int>? = null,
    val titleAlt: String? = null,
    val authorAlt: String? = null,
    val pathAlt: String? = null
) : Parcelable
