/*
 * Shows ChargeItem entries as colored cards and forwards throttled taps to a listener.
 * onCreateViewHolder inflates the card layout and wraps it in ChargeItemHolder, whose init wires
 * the click and whose bind fills the card. bind loads the icon and description first. A when on
 * the item's type code then picks a background color parsed from decoded text, and some codes also
 * adjust the heading or the icon.
 */
package app.charge.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.charge.databinding.CardLayoutBinding
import app.charge.options.model.ChargeItem
import app.charge.ui.base.BaseBindingAdapter
import app.charge.ui.binding.ClickUtils
import app.device.ResourceHelper
import app.torch.TorchController
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import common.view.util.ViewUtils

class ChargeRecordBinder : BaseBindingAdapter<ChargeItem>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.iyz, parent, false)
        return ChargeItemHolder(view)
    }

    /**
     * Inner so the click handler can reach the outer adapter's items.
     */
    inner class ChargeItemHolder(container: View) : BindingViewHolder<ChargeItem, CardLayoutBinding>(container) {
        init {
            // The item is read from adapter.items at click time using layoutPosition, so it
            // matches the list as currently laid out; when disposables is null the tap does
            // nothing.
            ClickUtils.setThrottledClick(container) { view ->
                disposables?.onItemClick(
                    view,
                    layoutPosition,
                    this@ChargeRecordBinder.adapter.items[layoutPosition] as ChargeItem
                )
            }
        }

        /**
         * Heading and icon are set before the when, so type branches without their own heading
         * line keep the description, and the branches that assign it again write the same value.
         */
        override fun bind(data: ChargeItem) {
            // 加载图标
            ViewUtils.loadImage(binding.cardImage, data.icon)

            // 设置标题
            binding.headingText.text = data.description

            // 根据类型设置不同样式
            when (data.type) {
                // Each color string goes through Color.parseColor, which throws
                // IllegalArgumentException if the decoded text is not a color it accepts.
                101 -> {
                    binding.headingText.text = data.description
                    binding.rootLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 150)))
                }

                102 -> {
                    binding.headingText.text = data.description
                    binding.rootLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 13)))
                }

                // Code 211, like 311, 411, 111, 611, 711 and 811, changes only the background and
                // keeps the description set above.
                211 -> {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(decodeText(byteArrayOf(), 185)))
                }

                104 -> {
                    binding.headingText.text = data.description
                    binding.rootLayout.setBackgroundColor(Color.parseColor(decodeText(byteArrayOf(), 180)))
                }

                105 -> {
                    binding.headingText.text = data.description
                    binding.rootLayout.setBackgroundColor(Color.parseColor(decodeText(byteArrayOf(), 204)))
                }

                108 -> {
                    binding.headingText.text = data.description
                    binding.rootLayout.setBackgroundColor(Color.parseColor(decodeText(byteArrayOf(), 244)))
                }

                311 -> {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 36)))
                }

                411 -> {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(decodeText(byteArrayOf(), 194)))
                }

                511 -> {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(decodeText(byteArrayOf(), 77)))
                    // For type 511 the icon follows the torch: when it is on, data.icon stays;
                    // when it is off, the q6h drawable is loaded instead.
                    if (TorchController.isTorchOn()) {
                        ViewUtils.loadImage(binding.cardImage, data.icon)
                    } else {
                        ViewUtils.loadImage(binding.cardImage, R.drawable.q6h)
                    }
                }

                107 -> {
                    binding.headingText.text = data.description
                    binding.rootLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 145)))
                }

                111 -> {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 79)))
                }

                611 -> {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 49)))
                }

                711 -> {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(decodeText(byteArrayOf(), 85)))
                }

                811 -> {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 3)))
                }

                else -> {
                    // Any type not listed, such as 0 or 103, ends here, and the description is
                    // replaced by a string resource.
                    binding.headingText.text = ResourceHelper.getString(R.string.mgq)
                    binding.rootLayout.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 219)))
                }
            }
        }
    }
}
