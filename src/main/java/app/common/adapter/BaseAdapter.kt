package app.common.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2

/** A list of [T] shown in rows of one binding layout; each row's holder carries the row's binding. */
abstract class BaseAdapter<T>(layoutResId: Int) : oOO0OOoo_2<T, BaseViewHolder>(layoutResId) {

    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseDataBindingHolder<ViewDataBinding>(view)
}
