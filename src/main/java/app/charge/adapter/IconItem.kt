/*
 * Holds an icon, a title and a mutable selected flag, with equality, hashing and text form over
 * all three fields.
 */
package app.charge.adapter

import android.graphics.drawable.Drawable
import com.x.q.ksPA
import app.util.crypto.ooOoOooo

class IconItem(val icon: Drawable, val title: String, var selected: Boolean = true) {

    override fun toString(): String =
        buildString {
            // Each field is preceded by a string from ksPA.ooOoOooo or ooOoOooo.ooOoOooo, and the
            // text closes with ')'.
            append(ksPA.ooOoOooo(byteArrayOf(), 114)).append(icon)
            append(ooOoOooo.ooOoOooo(byteArrayOf(), 33)).append(title)
            append(ooOoOooo.ooOoOooo(byteArrayOf(), 93)).append(selected)
            append(')')
        }

    /**
     * The result folds (icon * 31 + title) * 31 + selection, which is 1 or 0. It changes when
     * selected is toggled.
     */
    override fun hashCode(): Int {
        var res = icon.hashCode()
        res = res * 31 + title.hashCode()
        res = res * 31 + if (selected) 1 else 0
        return res
    }

    override fun equals(other: Any?): Boolean =
        if(this === other) true else when(other) {
            !is IconItem -> false
            else -> if(icon != other.icon) false else if(title != other.title) false else selected == other.selected
        }

}
