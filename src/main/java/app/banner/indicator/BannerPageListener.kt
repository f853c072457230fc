/*
 * Forwards each banner page selection to BannerGroupProvider.addDots, passing the indicator
 * container, the fixed list position and the selected page. Scroll callbacks do nothing.
 */
package app.banner.indicator

import app.ui.databinding2.BannerBinding
import com.youth.banner.listener.OnPageChangeListener

class BannerPageListener(
    val adapter: BannerGroupProvider,
    val owner: BannerBinding,
    val position: Int
) : OnPageChangeListener {
    override fun onPageScrolled(pos: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(curPos: Int) {
        adapter.addDots(owner.indicatorContainer, position, curPos)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
