package app.charge.ui.row

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.device.DisplayUtils
import app.charge.ui.binding.ClickUtils
import app.charge.ui.databinding.CardBinding
import app.charge.ui.model.ResourceRecord
import com.huandg.charge.R
import oOO00Oo.oO000O0O.ooOoOooo.OO00000.o00OoO_2
import oOO00Oo.oO000O0O.ooOoOooo.oOO00Oo_2
import oOO00Oo.oO000O0O.ooOoOooo.oOoOOOOo.oOoOO0oO.oOO00Oo.oO00oO0

class CardAdapter : BaseBindingAdapter<ResourceRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.qb_, parent, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(itemView: View) : BindingViewHolder<ResourceRecord, CardBinding>(itemView) {

        init {
            ClickUtils.setThrottledClick(itemView) { view ->
                itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as ResourceRecord)
            }
        }

        override fun bind(item: ResourceRecord) {
            // Corner transform with an 8dp radius
            val cornerRadius = DisplayUtils.dpToPx(8f)
            val cornerTransform = oO00oO0(cornerRadius)
            
            // Square target size of 300dp
            val diameter = DisplayUtils.dpToPx(300f)
            
            val targetTransformer = o00OoO_2.o00O0Oo0(cornerTransform)
                .OoOOO00(diameter, diameter)
            
            // Control visibility: show placeholderView if no artwork, contentView if has artwork
            if (item.path.isNullOrEmpty()) {
                // No resource - show placeholderView
                binding.placeholderView.visibility = View.VISIBLE
                binding.contentView.visibility = View.GONE
            } else {
                // Has resource - show contentView
                binding.placeholderView.visibility = View.GONE
                binding.contentView.visibility = View.VISIBLE
                
                oOO00Oo_2.oooO0000(binding.imageView)
                    .oooOoO00()
                    .O0000(item.path)
                    .ooOoOooo(targetTransformer)
                    .o000oo0o(R.drawable.bxm)
                    .oo00o00O(R.drawable.bxm)
                    .oO0oOO0o(binding.imageView)
            }
            
            // Set title
            binding.titleView.text = item.title

            if (item.isRemote) {
                binding.remoteBadge.visibility = View.VISIBLE
            } else {
                binding.remoteBadge.visibility = View.GONE
            }
        }
    }
}
