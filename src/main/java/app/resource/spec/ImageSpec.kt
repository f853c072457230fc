/*
 * Holds a string key with a raw resource id and a drawable resource id.
 */
package app.resource.spec

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

data class ImageSpec(
    val key: String,
    @RawRes val rawRes: Int,
    @DrawableRes val drawableRes: Int
)
