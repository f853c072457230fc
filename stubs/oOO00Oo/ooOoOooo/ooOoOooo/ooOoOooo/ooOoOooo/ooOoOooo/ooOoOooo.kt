// Stand-in for the shrunk name of BaseRecyclerViewAdapterHelper's item binder (outside library, served as
// io.github.cymchad:BaseRecyclerViewAdapterHelper): the real binder. Its row-filling and holder-making members stand
// both under their own names and under the shrunk ones; a subclass overrides either.
package oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ooOoOooo : BaseItemBinder<Any, BaseViewHolder>() {

    /** Fills [helper]'s views from [item]. */
    open fun oO00oOo0(helper: BaseViewHolder, item: Any) {}

    /** Makes the row's view holder: by default from the layout [ooOoOooo] names. */
    open fun oOoOO00o(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(ooOoOooo(), parent, false))

    /** The row's view type; the binder adapter gives each item class its own. */
    open fun oOO0OOoo(): Int = 0

    /** The row's layout. */
    open fun ooOoOooo(): Int = 0

    fun oOO00Oo(): Context = context

    override fun convert(holder: BaseViewHolder, data: Any) = oO00oOo0(holder, data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = oOoOO00o(parent, viewType)
}
