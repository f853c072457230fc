/*
 * Supplies the RecyclerView view holder for a card entry. The adapter inflates a layout into a
 * CompactHolder, which hands the outer callback and two containers from its binding to
 * BaseItemHolder.
 */
package app.charge.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.model.ResultCallback
import app.report.TileHolder
import app.ads.model.list.TaskState
import app.charge.ui.result.databinding.CompactBinding
import com.huandg.charge.R

/**
 * 卡片适配器
 */
class CompactAdapter(private val items: ResultCallback<TileHolder<TaskState>>) : BaseItemHolder() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        return CompactHolder(inflater.inflate(R.layout.ngg, parent, false))
    }

    /**
     * Inner so the getters can read the adapter's items. Each custom getter reads binding on every
     * access instead of caching a view.
     */
    inner class CompactHolder(itemView: View) : BaseItemHolder.BindingItemHolder<CompactBinding>(itemView) {

        override val actionListener get() = items
        override val container get() = binding.container
        override val contentContainer get() = binding.contentContainer
    }
}
