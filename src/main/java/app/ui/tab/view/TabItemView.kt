/*
 * Shows one tab as a title and an icon. setTabConfig styles the title and stores the config in
 * tabConfig, and setTabData sets the title text and builds a state-based icon from two drawable
 * resource ids. Most other TabDataReceiver callbacks are empty.
 */
package app.ui.tab.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import app.core.viewmodel.AppContextHolder
import app.core.tabs.TabInfo
import app.tabs.view.TabDataReceiver
import app.tabs.binding.TabBinding
import app.binding.spacing.FragmentTab
import app.binding.spacing.Spacing
import app.home.binding.track.TrackUtils
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TabDataReceiver {
    /**
     * attachToRoot is true, so the layout is added under this FrameLayout during construction, and
     * title and icon exist before any setter runs.
     */
    @JvmField
    val binding = DataBindingUtil.inflate<TabBinding>(LayoutInflater.from(context), R.layout.a3e, this,
        true)

    /**
     * Null until setTabConfig runs; setTabData reads it.
     */
    @JvmField
    var tabConfig: Spacing? = null

    fun setTabConfig(config: Spacing) {
        tabConfig = config
        // Zero or negative keeps the layout's text size; the value is in scaled pixels.
        if (config.scale > 0) {
            binding.title.textSize = config.scale
        }
        // end is a color resource id; 0 keeps the current title color.
        if (config.end != 0) {
            val colorStateList = ContextCompat.getColorStateList(context, config.end)
            binding.title.setTextColor(colorStateList)
        }
        // Any start value other than 1 or 2 gives the default typeface.
        this.binding.title.setTypeface(when (config.start) {
            0 -> Typeface.DEFAULT
            1 -> Typeface.DEFAULT_BOLD
            2 -> Typeface.SANS_SERIF
            else -> Typeface.DEFAULT
        }
        )
    }

    fun setTabData(tabInfo: TabInfo) {}

    override fun setTabData(fragmentTab: FragmentTab) {
        // Set before the check below, so the title shows even when no icon is built.
        binding.title.text = fragmentTab.title
        val requestCode = fragmentTab.requestCode
        // requestCode supplies the drawable for the pressed, checked and selected states, and
        // flags supplies the normal one. If either is 0, the icon is left as it was and the
        // groupId and title are tracked instead.
        if (requestCode == 0 || fragmentTab.flags == 0) {
            TrackUtils.trackEvent(this, NativeStringDecoder.decodeString(byteArrayOf(), 120) + fragmentTab.groupId + NativeStringDecoder.decodeString(byteArrayOf(), 3) + fragmentTab.title)
            return
        }
        val selectedDrawable = ResourcesCompat.getDrawable(AppContextHolder.appContext.resources, requestCode, null)
        val normalDrawable = ResourcesCompat.getDrawable(AppContextHolder.appContext.resources, fragmentTab.flags, null)
        // The first matching entry wins, so the empty state set must be added last as the
        // fallback, or it would hide the others.
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), selectedDrawable)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        stateListDrawable.addState(IntArray(0), normalDrawable)
        // The local copy lets the null check smart-cast the mutable field.
        val spacing = tabConfig
        if (spacing != null) {
            val end = spacing.end
            if (end != 0) {
                val colorStateList = ContextCompat.getColorStateList(this.context, end)
                if (colorStateList != null) {
                    // Tint the icon states with the configured color list
                    val tintedDrawable = StateListDrawable()
                    val wrappedSelected = DrawableCompat.wrap(stateListDrawable.mutate())
                    DrawableCompat.setTintList(wrappedSelected, colorStateList)
                    tintedDrawable.addState(intArrayOf(android.R.attr.state_pressed), wrappedSelected)
                    tintedDrawable.addState(intArrayOf(android.R.attr.state_checked), wrappedSelected)
                    tintedDrawable.addState(intArrayOf(android.R.attr.state_selected), wrappedSelected)
                    val wrappedDefault = DrawableCompat.wrap(stateListDrawable.mutate())
                    DrawableCompat.setTintList(wrappedDefault, colorStateList)
                    tintedDrawable.addState(IntArray(0), wrappedDefault)
                }
            }
        }
        // The icon's drawable state then switches between the selected and normal drawables.
        binding.icon.setImageDrawable(stateListDrawable)
    }

    override fun scrollTabTo(x: Int, y: Int) {}

    override fun getTabRootView(): View {
        return this
    }

    override fun setSize(width: Int, height: Int) {}

    override fun refresh() {}

    override fun isTabEnabled(): Boolean {
        return false
    }
}
