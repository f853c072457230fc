/*
 * Holds one banner page's caption, drawable resource and click callback, each with a default.
 */
package app.banner

import androidx.annotation.DrawableRes

data class BannerItem(
    val text: String = "",
    @DrawableRes val imageRes: Int = 0,
    val onClick: () -> Unit = NoOpAction
)
