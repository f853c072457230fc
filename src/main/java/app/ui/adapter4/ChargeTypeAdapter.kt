/*
 * Lists Playlist items with the charge_type layout, binding the item through data binding and
 * showing its timestamp formatted by StorageUtils.formatSize. Taps on the whole row and on the
 * action icon share one handler, which reports the tapped view, the position and the item to
 * disposables.
 */
package app.ui.adapter4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.StorageUtils
import app.cache.model.Playlist
import app.charge.databinding.ChargeTypeBinding
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.binding.ClickUtils
import com.huandg.charge.R

class ChargeTypeAdapter :
    BaseBindingAdapter<Playlist>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChargeTypeViewHolder {
        val view = inflater.inflate(R.layout.charge_type, parent, false)
        return ChargeTypeViewHolder(view)
    }

    inner class ChargeTypeViewHolder(view: View) : BindingViewHolder<Playlist, ChargeTypeBinding>(view), View.OnClickListener {

        /**
         * This runs once per holder, not on each bind; the view passed to onClick lets the
         * receiver tell the row from the icon.
         */
        init {
            ClickUtils.setThrottledClickListener(view, this)
            ClickUtils.setThrottledClickListener(binding.actionIcon, this)
        }

        override fun bind(item: Playlist) {
            binding.setItem(item)
            binding.timeText.setText(StorageUtils.formatSize(item.timestamp))
        }

        override fun onClick(view: View) {
            disposables?.onItemClick(
                view,
                layoutPosition,
                this@ChargeTypeAdapter.adapter.items[layoutPosition] as Playlist
            )
        }
    }
}
