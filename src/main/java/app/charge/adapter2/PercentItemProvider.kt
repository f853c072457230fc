/*
 * Binds each Float fraction into a percentage row, showing it times 100 rounded to a whole number.
 * The row at adapter position zero hides valueText and uses its own text color and suffix; all
 * rows then get fixed text sizes and a font scale driven by the fraction, and e4i is registered
 * for child clicks.
 */
package app.charge.adapter2

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import app.base.adapter.BaseAdapter
import app.cache.ThemeColors
import app.display.util.FontScaleHelper
import app.charge.databinding.PercentItemBinding
import common.view.util.ViewUtils
import app.util.crypto.decodeText
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlin.math.roundToInt

/**
 * 百分比项提供者
 */
class PercentItemProvider : BaseAdapter<Float, BaseDataBindingHolder<PercentItemBinding>>(R.layout.wsg) {

    init {
        addChildClickViewIds(R.id.e4i)
    }

    fun Activity.getThemeColor(attrRes: Int): Int {
        val typedArray = this.obtainStyledAttributes(intArrayOf(attrRes))
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

    override fun convert(holder: BaseDataBindingHolder<PercentItemBinding>, item: Float) {
        val binding = holder.dataBinding ?: return
        val percent = item

        // 检查是否为第一项（通过位置判断）
        val isFirst = holder.adapterPosition == 0

        // 第一项隐藏数值文本，其他项显示
        percent.let {
            if (!isFirst) {
                binding.valueText.visibility = View.VISIBLE
                binding.percentText.setTextColor(Color.parseColor(decodeText(byteArrayOf(70, 83, 81, 83, 88, 87, 69, 90, 84, 81, 61, 61, 10), 131)))
                // A value of 0.256 becomes 25.6, rounded to 26, then followed by a percent sign.
                binding.percentText.text = "${decodeText(byteArrayOf(), 232)}${(it * 100).roundToInt()}%"
            } else {
                binding.valueText.visibility = View.GONE
                binding.percentText.setTextColor(Color.parseColor(decodeText(byteArrayOf(107, 54, 67, 82, 114, 53, 83, 90, 117, 65, 61, 61, 10), 38)))
                binding.percentText.text = "${decodeText(byteArrayOf(), 143)}${(it * 100).roundToInt()}${NativeStringDecoder.decode(byteArrayOf(), 47)}"
            }

            // 使用配色方案中的主色调
            val textView = binding.percentText
            // The primary theme color is applied only when the text contains the decoded
            // substring; otherwise the branch color stays.
            if (textView.text.contains(decodeText(byteArrayOf(), 78))) {
                val color = ThemeColors.getPrimaryColor(context)
                ViewUtils.applyColor(textView, color)
            }

            // 应用字体大小设置
            binding.percentText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                17f
            )

            // 应用字体大小到其他相关文本显示
            binding.titleText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                16f
            )

            binding.valueText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                16f
            )

            // labelText alone gets its size from FontScaleHelper, fed with the row's fraction.
            binding.labelText.let {  textView ->
                FontScaleHelper.applyFontScale(textView, percent)
            }
        }

    }
}
