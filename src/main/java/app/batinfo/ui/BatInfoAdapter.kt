/*
 * Fills each row of the battery info list from a pair of label and value text, and picks the
 * value's text color by comparing the row's label against one decoded string.
 */
package app.batinfo.ui

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import app.common.ui.list.adapter.BaseAdapter
import app.main.feature.bathome.databinding.BatInfoBinding
import app.util.security.crypto.text.decodeText
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class BatInfoAdapter : BaseAdapter(R.layout.nt2) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The holder must be a data-binding holder; if it carries no binding, the row is left
        // unfilled and no color is set.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as BatInfoBinding?
        item as Pair<*, *>
        if (binding != null) {
            // The item is cast to a Pair without a type check, and both parts must be CharSequence
            // or null, or the casts throw.
            binding.label.text = item.first as CharSequence?
            binding.value.text = item.second as CharSequence?

            // One row's value uses the accent color, the others a fixed color
            when (item.first) {
                // The label is compared with equals, so only an exact text match gets the color
                // resource.
                NativeStringDecoder.decodeString(byteArrayOf(), 58) -> {
                    binding.value.setTextColor(
                        ResourcesCompat.getColor(binding.root.resources, R.color.ysu, null)
                    )
                }

                else -> {
                    // Color.parseColor throws IllegalArgumentException if the decoded text is not
                    // a color string it accepts.
                    binding.value.setTextColor(Color.parseColor(decodeText(byteArrayOf(), 22)))
                }
            }
        }
    }
}
