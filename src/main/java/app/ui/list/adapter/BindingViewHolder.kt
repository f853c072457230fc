/*
 * Wraps a data binding as a view holder whose item view is the binding's root, and leaves binding
 * each item to subclasses.
 */
package app.ui.list.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, B : ViewDataBinding>(
    val binding: B,
) : RecyclerView.ViewHolder(binding.root) {

    open val context: Context get() = itemView.context

    abstract fun bind(item: T, position: Int)
}
