/*
 * Base row holder whose subclasses fill the row from one item.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class Transaction2<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
