/*
 * Base for data-binding fragments that also act as a HostContract host, exposing the fragment's
 * activity and lifecycle and fixed layout and title values. registerCallback hands a contract to a
 * lazily built AdLifecycleBinder, passing 1 as the second argument.
 */
package app.ads.reward.ui

import ad.lifecycle.view.AdLifecycleBinder
import ad.lifecycle.view.HostContract
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.charge.ui.base.BaseViewModel
import app.ui.base2.BaseFragment

/**
 * 绑定式 Fragment 基类，可作为 HostContract 宿主注册到 AdLifecycleBinder。
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    layoutRes: Int
) : BaseFragment<VB, VM>(layoutRes), HostContract {

    /**
     * Built on first access, so no binder exists until helper is touched, for example by
     * registerCallback.
     */
    val helper: AdLifecycleBinder by lazy {
        AdLifecycleBinder()
    }

    fun registerCallback(callback: HostContract) {
        helper.bind(callback, 1)
    }

    override fun getActivity3(): FragmentActivity? = activity
    override fun getContainer(): ViewGroup? = null
    override fun getLifecycle3(): Lifecycle = lifecycle
    override fun getLayoutRes(): Int = 5
    override fun getTitleRes(): Int = 1
}
