/*
 * Holder that fills its row through data binding and flushes pending bindings after each item
 * update.
 */
package app.ui.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class DataBindingViewHolder<T, DB : ViewDataBinding>(view: View) : Transaction2<T>(view) {

    val binding: DB = DataBindingUtil.bind(view)!!

    abstract fun onBindItem(item: T)

    override fun bind(item: T) {
        onBindItem(item)
        // Applies changes now instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
