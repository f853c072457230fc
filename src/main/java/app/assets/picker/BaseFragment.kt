package app.assets.picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A page of the debug and info panel: a list of rows, each a label and a value that the row works out
 * (loaded once the page shows). The page gives its binding, its list view and its rows.
 */
abstract class BaseFragment : Fragment() {

    /** One row of the panel. */
    abstract class ListItem(var text: CharSequence) {
        lateinit var context: Context
        var value: CharSequence? = null

        /** Called when the row is tapped. */
        open fun onAttach(ctx: Context?, position: Int) {}

        abstract suspend fun loadValue(): CharSequence?
    }

    /** A row whose value is text the subclass works out under one of the hooks below. */
    abstract class TextItemBase(text: CharSequence) : ListItem(text) {
        override suspend fun loadValue(): CharSequence? = loadText()

        open suspend fun loadText(): CharSequence? = computeValue()

        open suspend fun computeValue(): CharSequence? = resolveText()

        open suspend fun resolveText(): CharSequence? = null

        /** The row's label as it was given. */
        val sequence: CharSequence get() = text

        /** Shows [label] as the row's label, once the value has been split off it. */
        fun markResolved(label: CharSequence) {
            text = label
        }

        /** The value of a row that works none out. */
        fun fallbackText(): CharSequence = ""
    }

    private val adapter = RowAdapter()

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        inflateBinding(inflater, container)

    open fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding? = null

    abstract fun getRecyclerView(): RecyclerView

    open suspend fun loadItems(): ArrayList<ListItem> = loadAssets()

    open suspend fun loadAssets(): ArrayList<ListItem> = loadSections()

    open suspend fun loadSections(): ArrayList<ListItem> = ArrayList()

    fun addItem(list: ArrayList<ListItem>, item: ListItem) {
        list.add(item)
    }

    fun addSection(list: ArrayList<ListItem>, item: ListItem) {
        list.add(item)
    }

    fun uiScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container) ?: return null
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        uiScope().launch {
            val items = loadItems()
            items.forEach { it.context = view.context.applicationContext }
            adapter.items = items
            adapter.notifyDataSetChanged()
            items.forEachIndexed { position, item ->
                item.value = try {
                    item.loadValue()
                } catch (e: Exception) {
                    e.toString()
                }
                adapter.notifyItemChanged(position)
            }
        }
    }

    private class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        var items: List<ListItem> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val row = LinearLayout(parent.context)
            row.orientation = LinearLayout.VERTICAL
            row.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return RowHolder(row, TextView(parent.context).also { row.addView(it) },
                TextView(parent.context).also { row.addView(it) })
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val item = items[position]
            holder.label.text = item.text
            holder.value.text = item.value ?: ""
            holder.itemView.setOnClickListener { item.onAttach(it.context, holder.bindingAdapterPosition) }
        }
    }

    private class RowHolder(row: View, val label: TextView, val value: TextView) : RecyclerView.ViewHolder(row)
}
