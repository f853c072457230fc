/*
 * Shows one tab as a FrameLayout that holds an inflated image-and-text binding, and implements
 * TabController for it. setTabData does the real work: it gives the title a ColorStateList and its
 * text, then builds a StateListDrawable for the icon from two drawable resource IDs carried in
 * tab.width and tab.height. The other controller callbacks return fixed values or do nothing.
 */
package app.bmi.ui.tab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.ui.databinding2.ImageTextBindingBase
import app.core.viewmodel.AppContextHolder
import app.core.base.util.AppLogger
import app.core.tabs.TabController
import app.core.tabs.TabInfo
import app.text.cipher.codec.impl.TextCipher
import com.huandg.charge.R
import com.secure.strings.StringDecoder

class BmiTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TabController {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * and the binding is usable as soon as construction finishes.
     */
    val binding: ImageTextBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hpm, this, true)

    override fun getTabRootView(): View {
        return this
    }

    /**
     * Always reports false, whatever tab data has been set.
     */
    override fun isTabEnabled(): Boolean {
        return false
    }

    override fun setSize(width: Int, height: Int) {
    }

    override fun scrollTabTo(x: Int, y: Int) {
    }

    fun setTabData(tab: TabInfo) {
        binding.titleView.textSize = 12f
        val textColor = Color.parseColor(TextCipher.decode(byteArrayOf(), 192))
        val mainColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 2))
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            textColor, textColor, textColor, mainColor
        )
        // States are matched in order and the first match wins, so the empty set placed last is
        // the fallback: mainColor applies only when the view is not pressed, selected or checked.
        val colorList = ColorStateList(states, colors)

        binding.titleView.setTextColor(colorList)
        binding.titleView.typeface = Typeface.DEFAULT

        binding.titleView.text = tab.title
        // Both icon resources are needed to build the state drawable
        if (tab.width == 0 || tab.height == 0) {
            AppLogger.log(
                StringDecoder.decode(byteArrayOf(), 150) + tab.index +
                    StringDecoder.decode(byteArrayOf(), 215) + tab.title
            )
            return
        }
        // tab.width holds the drawable resource ID for the active states and tab.height holds the
        // one for the default state. Both are resolved through the application's resources with no
        // theme.
        val selected = ResourcesCompat.getDrawable(AppContextHolder.application.resources, tab.width, null)
        val normal = ResourcesCompat.getDrawable(AppContextHolder.application.resources, tab.height, null)

        // The first matching state set wins, so the three active states must be added before the
        // empty fallback set that maps to normal.
        val imgBtnDrawable = StateListDrawable()
        imgBtnDrawable.addState(intArrayOf(android.R.attr.state_pressed), selected)
        imgBtnDrawable.addState(intArrayOf(android.R.attr.state_checked), selected)
        imgBtnDrawable.addState(intArrayOf(android.R.attr.state_selected), selected)
        imgBtnDrawable.addState(intArrayOf(), normal)

        binding.imageView.setImageDrawable(imgBtnDrawable)
    }

    override fun refresh() {

    }
}
