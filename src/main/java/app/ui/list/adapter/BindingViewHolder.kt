package app.ui.list.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder(
    val binding: ViewDataBinding,
) : RecyclerView.ViewHolder(binding.root) {

    open val context: Context get() = itemView.context

    abstract fun bind(item: Any, position: Int)
}
