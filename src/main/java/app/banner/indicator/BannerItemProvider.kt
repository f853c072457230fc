/*
 * Supplies a list item that hosts an ad view. oOoOO00o inflates wl3 into a data-binding holder,
 * and oO00oOo0 stores that binding's container and the LifecycleKey's lifecycle as the host state
 * returned by the HostContract getters. The first bind that finds a binding creates an
 * AdLifecycleBinder and binds it to this provider. Later binds only replace the container and
 * lifecycle the binder reads.
 */
package app.banner.indicator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.tab.model.LifecycleKey
import app.ui.databinding2.FrameBindingBase
import ad.lifecycle.view.AdLifecycleBinder
import ad.lifecycle.view.HostContract
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huandg.charge.R
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo

class BannerItemProvider() : ooOoOooo(), HostContract {
    /**
     * Stays null until the first bind that has a binding, and is then reused for every later item.
     */
    var pagerHelper: AdLifecycleBinder? = null

    // item view type
    override fun oOO0OOoo(): Int = 5

    // layout id; the view is inflated in oOoOO00o instead
    override fun ooOoOooo(): Int = 0


    private var container: ViewGroup? = null
    override fun getContainer(): ViewGroup? = container
    override fun getActivity3(): FragmentActivity? = null
    var hostLifecycle: Lifecycle? = null
    /**
     * Throws if read before oO00oOo0 has assigned hostLifecycle.
     */
    override fun getLifecycle3(): Lifecycle = hostLifecycle!!
    override fun getLayoutRes(): Int = 5
    override fun getTitleRes(): Int = 1


    override fun oO00oOo0(
        helper: BaseViewHolder,
        item: Any
    ) {
        // A null binding skips the whole bind. The holder cast throws if the holder was not built
        // by oOoOO00o.
        val binding = (helper as BaseDataBindingHolder<*>).dataBinding as FrameBindingBase?
        val json = item as LifecycleKey
        if (binding != null) {
            container = binding.container
            // Assigned before the binder is created below, because getLifecycle3 throws while this
            // is null.
            hostLifecycle = json.lifecycle
            // the binder is created once and bound to this host
            if (pagerHelper == null) {
                val newlyPagerHelper = AdLifecycleBinder()
                newlyPagerHelper.bind(this, 0)
                pagerHelper = newlyPagerHelper
            }
        }

    }


    override fun oOoOO00o(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val root = DataBindingUtil.inflate<FrameBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.wl3,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        ).root
        return BaseDataBindingHolder<FrameBindingBase>(root)

    }

}
