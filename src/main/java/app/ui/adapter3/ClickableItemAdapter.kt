/*
 * Adapter base that inflates one fixed layout per row, lets the subclass build the holder, and
 * hooks optional click and long-click listeners onto the row and onto registered child views.
 * Listeners and child ids are read only when a holder is created, so they must be set before rows
 * appear; holders made earlier keep whatever was wired then. Binding each item is passed on to the
 * holder's bind.
 */
package app.ui.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.charge.ui.host.AdapterBase
import app.net.logging.facade.Log2
import app.ui.holder.Transaction2
import app.ui.listener.OnItemChildClickListener
import app.ui.listener.OnItemChildLongClickListener
import app.ui.listener.OnItemClickListener
import app.ui.listener.OnItemLongClickListener
import app.ui.view.findViewOrNull
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

abstract class ClickableItemAdapter<T, VH : Transaction2<T>>(@LayoutRes val layoutRes: Int) :
    AdapterBase<T, VH>() {
    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null
    private var childClickListener: OnItemChildClickListener? = null
    private var childLongClickListener: OnItemChildLongClickListener? = null

    /**
     * A LinkedHashSet keeps ids in the order they were added and ignores an id that is added
     * twice.
     */
    private val childIds = LinkedHashSet<Int>()

    var clickAction: ((View, Int, T) -> Unit)? = null

    var longClickAction: ((View, Int, T) -> Boolean)? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        itemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        childClickListener = listener
    }

    fun setOnItemChildLongClickListener(listener: OnItemChildLongClickListener) {
        childLongClickListener = listener
    }

    /**
     * Each int is boxed to fit the set; calling this after holders exist does not affect those
     * holders.
     */
    fun addChildIds(@IdRes vararg ids: Int) {
        childIds.addAll(ids.toTypedArray())
    }

    /**
     * Subclasses wrap the inflated row view in their own holder type.
     */
    abstract fun createViewHolder(view: View): VH

    private fun attachListeners(holder: VH) {
        // Child ids missing from this row get no result from findViewOrNull, so the chain stops
        // and no listener is set. A view that is not clickable is made clickable first.
        childClickListener?.let { listener ->
            childIds
                .forEach { id ->
                    findViewOrNull<View>(holder.itemView, id)?.also { view ->
                        if (!view.isClickable) {
                            view.isClickable = true
                        }
                    }?.setOnClickListener { view: View -> listener.onItemChildClick(adapter, view, holder.adapterPosition) }
                }
        }

        childLongClickListener?.let { listener ->
            childIds
                .forEach { id ->
                    findViewOrNull<View>(holder.itemView, id)?.also { view ->
                        if (!view.isClickable) {
                            view.isClickable = true
                        }
                    }?.setOnLongClickListener { view: View -> listener.onItemChildLongClick(adapter, view, holder.adapterPosition) }
                }
        }

        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { view: View -> listener.onItemClick(adapter, view, holder.adapterPosition) }
        }

        itemLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener { view: View -> listener.onItemLongClick(adapter, view, holder.adapterPosition) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        Log2.d(NativeStringDecoder.decodeString(byteArrayOf(), 247), decodeText(byteArrayOf(), 198))
        // With attachToRoot false, the parent's layout params are used but the view is not added
        // to it.
        val mainView = inflater.inflate(layoutRes, parent, false)
        val viewHolder = createViewHolder(mainView)
        attachListeners(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        holder.bind(item)
    }
}
