// Stand-in for the shrunk name of BaseRecyclerViewAdapterHelper's quick adapter (outside library, served as
// io.github.cymchad:BaseRecyclerViewAdapterHelper): the real adapter, with the members its callers use under their
// shrunk names.
package oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.O00O0O00.oOO00Oo_2

abstract class oOO0OOoo_2<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {

    /** The rows' items. */
    fun o0o00o00(): MutableList<T> = data

    /** Shows [items] in place of the rows there were. */
    fun oO0O0OOo(items: Collection<T>?) = setList(items)

    /** Hands a row's click to [listener]. */
    fun oooooOoo(listener: oOO00Oo_2?) =
        setOnItemClickListener(listener?.let { l -> OnItemClickListener { _, view, position -> l.ooOoOooo(this, view, position) } })
}
