/*
 * Shows BaseChargePage entries as rows whose button title, subtitle and footer come from each
 * page's config. Tapping either the row or its button calls itemClickListener with the view, the
 * layout position and the item at that position. It then marks a click in ClickTracker. Handlers
 * are attached once per holder in init, while bind only fills the views, so recycled holders keep
 * working handlers.
 */
package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.ad2.BaseChargePage
import app.charge.databinding.BaseButtonBinding
import app.charge.feature.track.ClickTracker
import app.charge.util.click.setThrottledClick
import com.huandg.charge.R
import image.load.ext.loadIcon

class RecordAdapter : BaseBindingAdapter<BaseChargePage>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return RecordHolder(inflater.inflate(R.layout.g_s, parent, false))
    }

    inner class RecordHolder(itemView: View) : BaseBindingAdapter.BindingViewHolder<BaseChargePage, BaseButtonBinding>(itemView) {
        init {
            // Both the whole row and its button forward the click to the listener, if one is set.
            itemView.setThrottledClick {
                itemClickListener?.let { listener ->
                    listener.onItemClick(it, layoutPosition, this@RecordAdapter.adapter.items[layoutPosition] as BaseChargePage)
                    // This is marked only when a listener exists, so a click with no listener
                    // leaves ClickTracker untouched.
                    ClickTracker.markClicked(true)
                }
            }
            binding.button.setThrottledClick {
                itemClickListener?.let { listener ->
                    listener.onItemClick(it, layoutPosition, this@RecordAdapter.adapter.items[layoutPosition] as BaseChargePage)
                    ClickTracker.markClicked(true)
                }
            }
        }

        override fun bind(item: BaseChargePage) {
            binding.icon.loadIcon(item.getIconRes())
            binding.button.setText(item.getConfig().title)
            binding.subtitle.setText(item.getConfig().summary)
            binding.footer.setText(item.getConfig().detailText)
        }
    }
}
