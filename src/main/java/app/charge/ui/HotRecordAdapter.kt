/*
 * Binds each EatRecord to one list row: a title built from the food name and the rounded total
 * kcal, the record's date formatted by a locale-aware pattern, and a line showing the record's
 * kcal as a percentage of its total, with the percentage digits styled.
 */
package app.charge.ui

import android.graphics.Color
import android.graphics.Typeface
import app.charge.model.EatRecord
import app.common.adapter.BaseAdapter
import app.common.resources.ResourceUtils
import app.diet.repo.NutritionCalc
import app.databinding.util.SpanBuilder
import app.text.builder.TextHelper
import app.ui.databinding3.layout.ItemHotRecordBinding
import app.util.crypto.decodeText
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

class HotRecordAdapter : BaseAdapter<EatRecord>(R.layout.t7i) {

    override fun convert(holder: BaseViewHolder, item: EatRecord) {
        // The binding is cast as nullable, so when the holder carries no ItemHotRecordBinding the
        // whole apply block is skipped and the row stays as it was.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ItemHotRecordBinding?

        binding?.apply {
            titleText.text = "${item.foodName}(${item.totalKcal.roundToInt()}${NativeStringDecoder.decodeString(byteArrayOf(), 124)}"
            dateText.text = TextHelper.toDate(
                item.date,
                SimpleDateFormat(decodeText(byteArrayOf(), 196), Locale.getDefault())
            )
            // roundToInt goes half up, so a share of 42.5 shows as 43 and 42.4 as 42.
            val percent = (NutritionCalc.percentOf(item.kcal, item.totalKcal)).roundToInt()
            val text = ResourceUtils.getFormattedString(R.string.y73, percent.toString())
            // Each style call gets the percent digits as its target, so the colour, size and bold
            // apply to those digits within the formatted string, not to the whole text.
            kcalText.text = SpanBuilder().apply {
                setText(text)
                color(
                    Color.parseColor(
                        NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            3
                        )
                    ), percent.toString()
                )
                absoluteSize(20, percent.toString())
                style(Typeface.BOLD, percent.toString())
            }.spannable
        }
    }
}
