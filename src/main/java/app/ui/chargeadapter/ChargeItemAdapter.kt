/*
 * Shows MediaItem entries in a RecyclerView. Each row is inflated from layout f4u, and its image
 * view is filled by Glide from the item's subtitle, center-cropped and given rounded corners.
 */
package app.ui.chargeadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.model.MediaItem
import app.main.charge.databinding.ChargeAdapterHost
import app.device.DisplayUtils
import com.huandg.charge.R
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageTarget
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform

class ChargeItemAdapter :
    BaseBindingAdapter<MediaItem>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself when it lays the
        // row out.
        return ChargeItemViewHolder(
            inflater.inflate(
                R.layout.f4u,
                parent,
                false
            )
        )
    }

    inner class ChargeItemViewHolder(view: View)
        : BaseBindingAdapter.BindingViewHolder<MediaItem, ChargeAdapterHost>(view) {

        /**
         * Center crop runs before rounding, so the corners are cut from the already cropped image.
         * The 8 dp radius goes through DisplayUtils.dpToPx before use. thumbnail(0.5f) shows a
         * half-resolution version of the same load while the full image decodes.
         */
        override fun bind(item: MediaItem) {
            ImageLoader
                .with(binding.imageView)
                .asDrawable()
                .apply(
                ImageTarget().transform(
                    CenterCropStrategy(),
                        CornerTransform(DisplayUtils.dpToPx(8f))
                    )
                )
                .load(item.subtitle)
                .thumbnail(0.5f)
                .into(binding.imageView)
        }
    }
}
