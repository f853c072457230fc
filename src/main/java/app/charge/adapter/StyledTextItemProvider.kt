/*
 * Binds an AdProvider's adCopy into a text card. The highlighted flag picks the title colour and
 * the card background, and the value text gets a rounded fill in the iconRes colour.
 */
package app.charge.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import app.common.ui.list.adapter.BaseAdapter
import app.core.viewmodel.AppContextHolder
import app.common.resources.ResourceUtils
import app.ui.callback.action.AdProvider
import app.ui.databinding2.TextCardBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import com.x.q.ksPA

class StyledTextItemProvider : BaseAdapter(R.layout.ghe) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as TextCardBinding?
        val res = item as AdProvider
        binding?.apply {
            // With no adCopy the method returns before touching any view.
            val data = res.adCopy ?: return
            titleText.setText(data.headline)
            // styledLabel is used when present, and body is the fallback when it is null.
            subtitleText.setText(data.styledLabel ?: data.body)
            valueText.setText(data.callToAction)
            // Highlighted rows use a colour parsed from a fixed string. Others use the iconRes
            // colour.
            var color = if (res.highlighted) Color.parseColor(ksPA.ooOoOooo(byteArrayOf(), 64)) else {
                ResourcesCompat.getColor(AppContextHolder.application.resources, data.iconRes, null)
            }
            titleText.setTextColor(color)
            rootLayout.background = ResourceUtils.getDrawable(if (res.highlighted) R.drawable.x8l else R.drawable.ws_)
            // This is recomputed from iconRes whatever highlighted is, so the value fill never
            // takes the highlighted title colour.
            color = ResourceUtils.getColor(data.iconRes)
            val dp = AppContextHolder.getContext().resources.displayMetrics.density
            // This converts 20dp to pixels with rounding. At density 2.75, 55.0 + 0.5 = 55.5,
            // which truncates to 55.
            val size = (dp * 20.0f + 0.5f).toInt()
            val it = GradientDrawable().apply {
                // 0 is GradientDrawable's rectangle shape, and the corner radius rounds its ends.
                shape = 0
                setColor(color)
                cornerRadius = size.toFloat()
            }
            valueText.background = it
        }
    }
}
