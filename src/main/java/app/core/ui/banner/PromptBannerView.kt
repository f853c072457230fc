/*
 * Supplies a banner ad layout with a looping animation to the AdRenderer base. getRoot inflates
 * the binding and starts the animation, and the getters return child views of that binding.
 * Because the binding is lateinit, getRoot must run before any getter.
 */
package app.core.ui.banner

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.report.TileItem
import app.ad.view2.AdRenderer
import app.core.ui.layout.PromptBannerBinding
import com.huandg.charge.R

class PromptBannerView : AdRenderer() {

    private lateinit var binding: PromptBannerBinding

    override fun getRoot(context: Context, adParent: ViewGroup, tileItem: TileItem): View {
        binding = PromptBannerBinding.inflate(LayoutInflater.from(context), adParent, false)
        // Each getRoot call inflates a fresh view and starts its own animation, which repeats
        // without end; nothing in this class stops it.
        binding.animationView.apply {
            setAnimation(R.raw.g19)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        return binding.root
    }


    override val layoutId: Int get() {
        return R.layout.cpw
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun getDescView(): TextView? {
        return binding.descView
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getIconView(): ImageView? {
        return binding.iconView
    }

    override fun getLogoView(): ImageView? {
        return binding.logoView
    }

    override fun getCloseView(): View? {
        return binding.closeView
    }
}
