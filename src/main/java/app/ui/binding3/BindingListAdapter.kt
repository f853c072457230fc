package app.ui.binding3

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.host.AdapterBase

/**
 * MVVM + DataBinding RecyclerView Adapter
 *
 * @param <T>  Model item type
 */
abstract class BindingListAdapter<T> : AdapterBase<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {

        val vh = holder as BindingViewHolder<T, *>

        vh.bind(item)
        // đảm bảo binding cập nhật đầy đủ trước khi RV vẽ
        vh.binding.executePendingBindings()
    }

    /**
     * ViewHolder chuẩn cho binding MVVM
     */
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

        // Databinding auto create
        val binding: DB = DataBindingUtil.bind(view)!!

        /**
         * Bind item
         */
        abstract fun bind(item: T)
    }
}
