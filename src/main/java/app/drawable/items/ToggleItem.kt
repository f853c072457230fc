/*
 * Holds a title, subtitle and a required icon; only enabled can change, and it starts true.
 */
package app.drawable.items

import android.graphics.drawable.Drawable

data class ToggleItem(
    val title: String,
    val subtitle: String,
    val icon: Drawable,
    var enabled: Boolean = true,
)
