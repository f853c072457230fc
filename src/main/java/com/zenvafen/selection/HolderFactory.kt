/*
 * Supplies view holders for a clickable list of ItemSelection entries shown through
 * ItemImageBinding. On each bind, the holder loads the item's subtitle value as an image with a
 * center crop and 4dp rounded corners. It then picks the check icon from the selection flag and
 * sends clicks on the item layout to the activity's toggleItem.
 */
package com.zenvafen.selection

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageTarget
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform
import app.main.charge.databinding.ItemImageBinding
import app.charge.ui.model.ItemSelection
import app.ui.adapter3.ClickableItemAdapter
import app.ui.holder.Transaction2
import app.ui.holder.DataBindingViewHolder
import app.device.DisplayUtils
import app.charge.ui.binding.ClickUtils
import com.huandg.charge.R

class HolderFactory(
    viewType: Int,
    private val selection: SelectionActivity
) : ClickableItemAdapter<ItemSelection, Transaction2<ItemSelection>>(viewType) {

    override fun createViewHolder(view: View): Transaction2<ItemSelection> {
        return object : DataBindingViewHolder<ItemSelection, ItemImageBinding>(view) {

            override fun onBindItem(item: ItemSelection) {
                val binding = this.binding

                // Center crop comes before rounding, so the corners are cut on the cropped image;
                // the 4dp radius is converted to pixels for the device density.
                val transform = ImageTarget()
                    .transforms(
                        CenterCropStrategy(),
                        CornerTransform(DisplayUtils.dpToPx(4f))
                    )

                // The Glide request is scoped to the image view, and loading into that same view
                // replaces its earlier request, so a recycled holder does not keep showing the
                // previous item's image.
                ImageLoader.with(binding.image).asDrawable()
                    .apply(transform)
                    .load(item.item.subtitle)
                    .into(binding.image)

                // Both branches set the icon on every bind, so a recycled holder never keeps the
                // previous item's check state.
                if (item.isSelected()) {
                    binding.checkIcon.setImageResource(R.drawable.ew2)
                } else {
                    binding.checkIcon.setImageResource(R.drawable.we6)
                }

                val clickedRoot: ConstraintLayout = binding.itemLayout
                // The click lambda captures the item from this bind and passes it to the activity.
                ClickUtils.setThrottledClick(clickedRoot) {
                    selection.toggleItem(item)
                }
            }
        }
    }
}
