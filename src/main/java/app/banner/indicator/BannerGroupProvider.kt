/*
 * Shows a TabDataGroup as a paging banner with a row of dot indicators under it. convert builds a
 * BannerCardAdapter from the group's items and draws the dots with page 0 selected. It keeps all
 * pages offscreen and registers a BannerPageListener that receives this provider, the binding and
 * the page count. addDots rebuilds the indicator row from scratch on each call, and
 * onCreateViewHolder inflates the BannerBinding that convert later casts back.
 */
package app.banner.indicator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo as BaseViewAdapter
import app.charge.adapter.BannerCardAdapter
import app.core.viewmodel.AppContextHolder
import app.tab.model.TabDataGroup
import app.ui.databinding2.BannerBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R

class BannerGroupProvider : BaseViewAdapter() {

    /**
     * Clears the container, then adds one dot per page; only the dot at currIndex gets the
     * selected drawable and the wider size. A currIndex outside 0 until size leaves every dot
     * unselected, and a size of 0 leaves the container empty.
     */
    fun addDots(
        indicatorContainer: ViewGroup,
        size: Int,
        currIndex: Int
    ) {
        val context = indicatorContainer.context
        indicatorContainer.removeAllViews()
        for (i in 0 until size) {
            val dot = View(context)
            val background = if (currIndex == i) {
                ContextCompat.getDrawable(context, R.drawable.f96)
            } else {
                ContextCompat.getDrawable(context, R.drawable.i08)
            }
            dot.background = background
            //设置宽，高
            val width1 =
                ((if (currIndex == i) 23.0f else 10.0f) * AppContextHolder.getApplication().resources.displayMetrics.density + 0.5f).toInt()
            // Dp values become pixels as dp × density + 0.5, truncated. At density 1.5 that gives
            // a 35 px selected dot, a 15 px unselected dot and a 9 px height.
            val height1 =
                (6.0f * AppContextHolder.getApplication().resources.displayMetrics.density + 0.5f).toInt()
            val marginLeft =
                (4.0f * AppContextHolder.getApplication().resources.displayMetrics.density + 0.5f).toInt()
            val layoutParams = LinearLayoutCompat.LayoutParams(width1, height1)
            // The margin is applied on both sides, so adjacent dots sit two margins apart, which
            // is 12 px at density 1.5.
            layoutParams.setMargins(marginLeft, 0, marginLeft, 0)
            dot.layoutParams = layoutParams
            indicatorContainer.addView(dot)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: Any
    ) {

        val dataBinding = (holder as BaseDataBindingHolder<*>).dataBinding as BannerBinding?
        val grid = item as TabDataGroup
        dataBinding?.run {
            val adapter = BannerCardAdapter(grid.items)
            banner.adapter = adapter
            //添加指示器
            val size = grid.items.size
            // Page 0 is marked current because the banner starts on its first page.
            addDots(indicatorContainer, size, 0)
            // A limit equal to the page count keeps every banner page created instead of recycling
            // pages that scroll out of view.
            banner.viewPager2.offscreenPageLimit = size
            banner.addOnPageChangeListener(BannerPageListener(this@BannerGroupProvider, this, size))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val dataBinding =
            BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseDataBindingHolder<BannerBinding>(dataBinding.root)

    }


}
