package app.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2

/** A list of [T] shown in rows of one binding layout; each row's holder carries the row's binding. */
abstract class BaseAdapter<T>(layoutResId: Int) : oOO0OOoo_2<T, BaseViewHolder>(layoutResId) {

    /** The row is bound by its layout id, which the binding mappers know it by. */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder =
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutResId, parent, false)
            ?.let { createBaseViewHolder(it.root) } ?: super.createBaseViewHolder(parent, layoutResId)

    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseDataBindingHolder<ViewDataBinding>(view)
}
