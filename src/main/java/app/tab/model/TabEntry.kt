/*
 * Describes one entry by icon, title and optional ApplicationInfo. It defaults to an empty
 * ColorDrawable, an empty title and null info, so it can be built without arguments.
 */
package app.tab.model

import android.content.pm.ApplicationInfo
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.util.text.codec.strings.StringDecoder

data class TabEntry(
    val icon: Drawable = ColorDrawable(),
    val title: String = "",
    val appInfo: ApplicationInfo? = null
) {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 57) + icon +
            StringDecoder.decode(byteArrayOf(), 166) + title +
            StringDecoder.decode(byteArrayOf(), 56) + appInfo + ")"
}
