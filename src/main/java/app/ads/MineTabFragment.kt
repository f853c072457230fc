/*
 * Builds the routed "/mine/tab" screen. initView sets a header text line that opens the privacy
 * dialog when tapped, fills a menu list with three DialogConfig rows whose actions call
 * PrivacyManager checks, starts a header ad load tied to the fragment lifecycle, and shows an
 * optional footer fragment. The ViewModel comes from ViewModelProvider scoped to this fragment, so
 * it is reused across view recreation while the fragment lives.
 */
package app.ads

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import app.ui.binding.item.ListLayoutBinding
import app.cleanup.AppContextHolder
import app.common.core.util.replaceFragment
import app.common.base.privacy.PrivacyManager
import ads.display.AdManager
import ads.display.AdState
import ads.display.PendingLoad
import ads.display.ResumeObserver
import ads.display.TrackingAdListener
import ads.display.ViewGroupActivityProvider
import app.batinfo.ui.ChargeBinderStub
import app.provider.config.DialogConfig
import app.ui.base2.LayoutFragment as BaseFragment
import app.ui.util.createFragment
import androidx.lifecycle.ViewModel as BaseViewModel
import app.util.crypto.text.decodeText
import app.text.builder.TextHelper

@Router(path = "/mine/tab")
class MineTabFragment : BaseFragment(layoutId = R.layout.b31) {

    /** 生成ViewModel  */
    override fun createViewModel(): BaseViewModel =
            ViewModelProvider(this).get(ChargeBinderStub::class.java)

    /** 初始化  */
    override fun initView() {
        val userAgreementUrl = PrivacyManager.getUserAgreementUrl()
        val privacyPolicyUrl = PrivacyManager.getPrivacyPolicyUrl()
        val appName = AppContextHolder.getApplication().resources.getString(R.string.app_name)
        binding.let { b ->
            b as ListLayoutBinding
            // The text is the app name, then a decoded string, then the privacy policy URL, joined
            // in that order.
            b.titleView.text = TextHelper.newBuilderWith(appName)
                    .append(decodeText(byteArrayOf(), 127))
                    .append(privacyPolicyUrl)
                    .toString()
            b.titleView.setOnClickListener(MineTabClickListener(this))
            val adapter = MineMenuAdapter().also {
                b.contentView.adapter = it
            }
            // Rows appear in array order. Only the third passes a title, so only that row's
            // subtitle shows the user agreement URL; each trailing lambda is that row's action.
            val config = arrayOf(
                    DialogConfig(message = decodeText(byteArrayOf(), 125)) {
                        PrivacyManager.checkAgreementVersion()
                    },
                    DialogConfig(message = decodeText(byteArrayOf(), 224)) {
                        PrivacyManager.checkPrivacyUrl()
                    },
                    DialogConfig(message = NativeStringDecoder.decodeString(byteArrayOf(), 63), title = userAgreementUrl) {
                        PrivacyManager.checkPrivacyVersion()
                    }
            )
            // Adds the rows first, then registers the click handler.
            adapter += config.toList()
            adapter += ListItemClickHandler
            // Load the header ad, replacing any lifecycle observer left from an earlier load
            val fragmentLifecycle = lifecycle
            // The ad id and tag are read from AdManager when the view is set up.
            val adId = AdManager.adId
            val adTag = AdManager.adTag
            // The ad renders into headerContainer, and TrackingAdListener records events in
            // adState before passing them to MineAdListener.
            val activityProvider = ViewGroupActivityProvider(b.headerContainer)
            val adListener = MineAdListener()
            val adState = AdState()
            val trackingListener = TrackingAdListener(adState, adListener)
            val pendingLoad = PendingLoad(adId, adTag, activityProvider, 1, trackingListener)
            // Any observer already stored on adState is removed before the new ResumeObserver is
            // added and stored, so this state keeps at most one observer registered on the
            // lifecycle.
            adState.observer?.let { fragmentLifecycle.removeObserver(it) }
            fragmentLifecycle.addObserver(ResumeObserver(adState, pendingLoad).also { adState.observer = it })
            val context = b.root.context
            // createFragment may return null. In that case the footer container is hidden and no
            // transaction runs; otherwise the fragment replaces whatever the container held.
            val fragment = context.createFragment(decodeText(byteArrayOf(), 56))
            if (fragment != null) {
                b.footerContainer.isVisible = true
                childFragmentManager.replaceFragment(b.footerContainer.id, fragment)
            } else {
                b.footerContainer.isVisible = false
            }
        }
    }

    companion object {
        const val TAB_INDEX = 0
    }
}
