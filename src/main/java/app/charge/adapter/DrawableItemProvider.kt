/*
 * Shows a Drawable item in one of two fixed layouts chosen per adapter instance. The full mode
 * sets the icon and a fixed card background. The compact mode sets only the shape image.
 */
package app.charge.adapter

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import app.common.ui.list.adapter.BaseAdapter
import app.core.viewmodel.AppContextHolder
import app.ui.databinding2.ShapeImageBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R

class DrawableItemProvider(
    val isCompact: Boolean = false
) : BaseAdapter(R.layout.gz_) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ShapeImageBinding?
        val icon = item as Drawable
        binding?.apply {
            if (!isCompact) {
                // Non-compact rows use iconImage and also replace the root background with the o8e
                // drawable.
                iconImage.setImageDrawable(icon)
                rootLayout.background = ResourcesCompat.getDrawable(AppContextHolder.application.resources, R.drawable.o8e, null)
                // This returns from convert, because apply is inline, so shapeImage is set only
                // when isCompact is true.
                return
            }
            shapeImage.setImageDrawable(icon)
        }
    }
}
