package com.zenvafen.selection

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.loader.ImageLoader
import app.image.loader.request.ImageTarget
import app.image.loader.transform.shape.bitmap.CenterCropStrategy
import app.image.loader.transform.shape.bitmap.CornerTransform
import app.main.charge.databinding.ItemImageBinding
import app.charge.ui.model.ItemSelection
import app.ui.adapter3.BaseListItemViewModel
import app.ui.holder.BaseViewHolder2
import app.ui.holder.DataBindingViewHolder
import app.device.DisplayUtils
import app.charge.ui.binding.ClickUtils
import com.huandg.charge.R

class HolderFactory(
    viewType: Int,
    private val selection: SelectionActivity
) : BaseListItemViewModel<ItemSelection>(viewType) {

    override fun createViewHolder(view: View): BaseViewHolder2<ItemSelection> {
        return object : DataBindingViewHolder<ItemImageBinding>(view) {

            override fun onBindItem(item: ItemSelection) {
                val binding = getBinding()

                val transform = ImageTarget()
                    .transforms(
                        CenterCropStrategy(),
                        CornerTransform(DisplayUtils.dpToPx(4f))
                    )

                ImageLoader.with(binding.image).newRequest()
                    .apply(transform)
                    .load(item.item.subtitle)
                    .into(binding.image)

                if (item.isSelected()) {
                    binding.checkIcon.setImageResource(R.drawable.ew2)
                } else {
                    binding.checkIcon.setImageResource(R.drawable.we6)
                }

                val clickedRoot: ConstraintLayout = binding.itemLayout
                ClickUtils.setThrottledClick(clickedRoot) {
                    SelectionActivity.onItemClicked(selection, item)
                }
            }
        }
    }
}
