/*
 * Adapts BannerItem values for the banner library: each holder inflates an ImageTextBinding layout
 * and keeps the binding, so binding a page only sets its caption text and image resource.
 */
package app.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.item.ImageTextBinding
import com.huandg.charge.R
import com.youth.banner.adapter.BannerAdapter

class ImageBannerAdapter(data: List<BannerItem>) :
    BannerAdapter<BannerItem, ImageBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // attachToParent is false because the banner's RecyclerView attaches the holder's view
        // itself.
        val binding: ImageTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.ies,
            parent,
            false
        )

        return BannerViewHolder(binding.root, binding)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerItem, position: Int, size: Int) {
        holder.binding.textView.text = data.text
        holder.binding.imageView.setImageResource(data.imageRes)
    }

    /**
     * Holding the binding lets onBindView reach the views without repeated lookups when pages are
     * rebound.
     */
    inner class BannerViewHolder(view: View, val binding: ImageTextBinding) : RecyclerView.ViewHolder(view)
}
