package app.common.ui.list.adapter

import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.O00O0O00.oOO00Oo_2

/** A list of rows of one binding layout whose items are of any type (see [app.common.adapter.BaseAdapter]). */
abstract class BaseAdapter(layoutResId: Int) : app.common.adapter.BaseAdapter<Any>(layoutResId) {

    fun setItems(items: List<Any>) = setList(items)

    operator fun plusAssign(items: List<Any>) = addData(items)

    operator fun plusAssign(listener: oOO00Oo_2) = oooooOoo(listener)
}
