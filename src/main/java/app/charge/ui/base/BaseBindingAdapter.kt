/*
 * Binds list items to rows with data binding: each holder's bind fills its binding, then pending
 * bindings run at once so the row is current before it is drawn.
 */
package app.charge.ui.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.listener.BaseRecyclerAdapter

/**
 * 为view绑定object的基类
 * @see BaseRecyclerAdapter
 * */
abstract class BaseBindingAdapter<T : Any> : BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, o: T) {
        val vh = holder as BindingViewHolder<T, *>
        vh.bind(o)
        vh.binding.executePendingBindings()
    }

    abstract class BindingViewHolder<T : Any, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Throws when the view was not inflated from a data-binding layout.
         */
        val binding: DB = DataBindingUtil.bind<DB>(view)!!
        abstract fun bind(item: T)
    }
}
