/*
 * Renders an ad into the AdTemplateThreeBinding layout, which is also the layout NativeAdapter
 * inflates. getRoot inflates and stores the binding, and the getters expose its views.
 */
package app.charge.ui.result.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.report.TileItem
import app.ad.view2.AdRenderer
import app.charge.ui.result.databinding.AdTemplateThreeBinding
import com.huandg.charge.R

class AdTemplateThree : AdRenderer() {

    /**
     * Each getter returns null until getRoot sets this. A later getRoot call overwrites it, so the
     * views come from the most recent inflation.
     */
    private var binding: AdTemplateThreeBinding? = null

    override val layoutId = R.layout.w

    override fun getRoot(context: Context, container: ViewGroup, item: TileItem): View {
        return AdTemplateThreeBinding.inflate(LayoutInflater.from(context), container, false).apply {
            binding = this
        }.root
    }

    override fun getCloseView() = binding?.closeView

    override fun getMarkView() = binding?.markView

    override fun getLogoView() = binding?.logoView

    override fun getTitleView() = binding?.titleView

    override fun getActionButtonView() = binding?.actionButton

    override fun getMediaContainer() = binding?.mediaContainer
}
