/*
 * Shows banner pages for AdProvider items: each page inflates a data-binding layout kept in its
 * BannerViewHolder, onBindView fills it from the item's styledSpanInfo, and title clicks go to a
 * BannerClickListener.
 */
package app.charge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.resources.ResourceUtils
import app.ui.callback.action.AdProvider
import app.ui.databinding2.LottieTextBinding
import com.huandg.charge.R
import com.youth.banner.adapter.BannerAdapter

class BannerCardAdapter(datas: List<AdProvider>) : BannerAdapter<AdProvider, BannerCardAdapter.BannerViewHolder>(datas){
    /**
     * The item comes from mDatas by position rather than the data argument, and the item view is
     * tagged with that position.
     */
    override fun onBindView(holder: BannerViewHolder, data: AdProvider, position: Int, size: Int) {
        val item: AdProvider = mDatas[position]
        with(holder.itemView) {
            tag = position
        }
        // With a null styledSpanInfo this block is skipped, so texts, animation and the title
        // listener keep the holder's earlier values.
        item.styledSpanInfo?.apply {
            holder.binding.apply {
                titleText.text = color
                titleText.background =  ResourceUtils.getDrawable(offset)
                subtitleText.text = fontStyle
                valueText.text = fontFamily
                // A startIndex of -1 skips both the animation and its background.
                if (startIndex != -1) {
                    animationView.setAnimation(startIndex)
                    animationView.background =  ResourceUtils.getDrawable(endIndex)
                }
                titleText.setOnClickListener(BannerClickListener(holder, item, holder.binding))
            }
        }
        // Visibility is set in both branches so a recycled holder never keeps the previous item's
        // state.
        if (item.hidden) holder.binding.subtitleText.visibility = View.GONE else holder.binding.subtitleText.visibility = View.VISIBLE
    }
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding: LottieTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.c29, parent, false
        )
        return BannerViewHolder(binding.root, binding)
    }

    inner class BannerViewHolder(view: View, @JvmField val binding: LottieTextBinding) : RecyclerView.ViewHolder(view)
}
