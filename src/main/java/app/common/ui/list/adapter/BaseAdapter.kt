package app.common.ui.list.adapter

/** A list of rows of one binding layout whose items are of any type (see [app.common.adapter.BaseAdapter]). */
abstract class BaseAdapter(layoutResId: Int) : app.common.adapter.BaseAdapter<Any>(layoutResId) {

    fun setItems(items: List<Any>) = setList(items)
}
