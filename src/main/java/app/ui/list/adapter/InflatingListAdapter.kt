/*
 * Base for ListAdapter subclasses that keeps a LayoutInflater built from the given context for
 * creating item views. Diffing is set up from either an item callback or a full differ config, and
 * without either, DefaultDiffCallback compares items only by equality.
 */
package app.ui.list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class InflatingListAdapter<T : Any, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {

    var inflater: LayoutInflater

    constructor(context: Context, diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, DefaultDiffCallback<T>())

    class DefaultDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        // Because both checks use equality, an edited item that is no longer equal counts as a
        // different item, so it shows as a removal plus an insertion rather than a change.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    val isEmpty: Boolean get() = itemCount == 0
}
