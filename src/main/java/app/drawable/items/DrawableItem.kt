/*
 * Holds a title, an optional icon and a badge count, plus mutable Long timestamps and size, all
 * defaulting to zero.
 */
package app.drawable.items

import android.graphics.drawable.Drawable

data class DrawableItem(
    val title: String,
    val icon: Drawable?,
    val badgeCount: Int,
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L,
    var lastOpenedAt: Long = 0L,
    var expiresAt: Long = 0L,
    var sizeBytes: Long = 0L,
)
