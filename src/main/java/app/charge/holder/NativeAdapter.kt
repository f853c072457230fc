/*
 * Builds the view holder for an ad card. The adapter inflates layout w, the same id
 * AdTemplateThree uses, into an ItemHolder typed with AdTemplateThreeBinding. Its getters pass the
 * outer callback and the mark, close, logo, title and media views to BaseItemHolder.
 */
package app.charge.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.download.model.ResultCallback
import app.report.TileHolder
import app.ads.model.list.TaskState
import app.charge.ui.result.databinding.AdTemplateThreeBinding
import com.huandg.charge.R

/**
 * 卡片适配器
 */
class NativeAdapter(private val items: ResultCallback<TileHolder<TaskState>>) : BaseItemHolder() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemHolder(inflater.inflate(R.layout.w, parent, false))
    }

    inner class ItemHolder(itemView: View) : BaseItemHolder.BindingItemHolder<AdTemplateThreeBinding>(itemView) {

        override val clickView get() = binding.markView
        override val actionListener get() = items
        /**
         * The cast throws ClassCastException if the binding's root is not a ViewGroup.
         */
        override val container get() = binding.root as ViewGroup
        override val buttonView get() = binding.closeView
        override val badgeView get() = binding.logoView
        override val titleView get() = binding.titleView
        override val contentContainer get() = binding.mediaContainer
    }
}
