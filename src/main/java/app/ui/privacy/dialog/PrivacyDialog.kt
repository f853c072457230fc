/*
 * Base dialog fragment that serves as its own list-item host and presenter, so the shared state,
 * listeners and spans all point back to this dialog. configureWindow makes the window transparent,
 * edge to edge and dimmed. setupViews builds a coloured, clickable description for the title view
 * and fills the subtitle with a formatted string. It also wires the container and icon views to
 * the agree and decline listeners. Each listener sets a result code before it dismisses this
 * fragment.
 */
package app.ui.privacy.dialog

import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import app.core.AppContextHolder
import app.core.module.ModuleMarker
import app.databinding.util.SpanBuilder
import app.ui.base2.BindingFragment
import app.ui.item.contract.ListItemContract

abstract class PrivacyDialog<T : ViewDataBinding>(@LayoutRes contentLayoutId: Int) :
    BindingFragment<T>(contentLayoutId), ListItemContract, ModuleMarker {

    /**
     * Created on first access in setupViews and reused after that.
     */
    private val stateHolder = lazy { DialogState(this) }
    /**
     * Always true, so AgreeClickListener never ignores a tap on this dialog.
     */
    override fun isSelected(): Boolean = true
    
    /**
     * Returns a resolved colour int rather than a type, and setupViews uses it as the span colour.
     */
    override fun getViewType(): Int =
        ResourcesCompat.getColor(AppContextHolder.application.resources, com.huandg.charge.R.color.ysu, null)
    override fun getPresenter(): BindingFragment<*> = this

    override fun configureWindow(window: Window) {
        // Draw edge to edge, also under the display cutout
        window?.let {
            it.statusBarColor = Color.TRANSPARENT
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams = it.attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // The attributes are written back so the window applies the changed cutout mode.
                it.attributes = layoutParams
            }
            // Darkens whatever lies behind the dialog to 60 percent dim.
            it.setDimAmount(0.6f)
        }
    }

    override fun setupViews() {
        val state = stateHolder.value
        
        val desc = state.host.getDescription()
        val color = state.host.viewType
        val confirm = state.host.getAction()
        val cancel = state.host.getSubtitle()
        // The title is the format string: "Welcome to %s" gives "Welcome to " plus the app name,
        // and a malformed specifier throws.
        val ot = String.format(
            state.host.getTitle(),
            AppContextHolder.application.resources.getString(com.huandg.charge.R.string.app_name)
        )

        val spannable = SpanBuilder().let {
            it.setText(desc)
            it.color(color, confirm, cancel)
            it.clickable(AgreementSpan(state), confirm)
            it.clickable(PrivacySpan(state), cancel)
            it.spannable
        }

        state.host.getTitleView()?.let {
            it.text = spannable
            // Clickable spans receive taps only with a link movement method, and the transparent
            // highlight hides the pressed-link tint.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT
        }
        state.host.getSubtitleView()?.let {
            it.text = ot
        }

        // A view gets a listener only if it exists, so a null view leaves that action unwired.
        state.host.getContainerView()?.let { container ->
            container.setOnClickListener(AgreeClickListener(state))
        }

        state.host.getIconView()?.let { container ->
            container.setOnClickListener(DeclineClickListener(state))
        }
    }

}
