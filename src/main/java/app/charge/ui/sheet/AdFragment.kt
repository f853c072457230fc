package app.charge.ui.sheet

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.download.model.ResultCallback
import com.zenvafen.feature.ads.core.AdViewHolder
import analytics.events.AnalyticsEvents
import app.animation.viewmodel.AnimationViewModel
import com.zenvafen.feature.databinding.FragmentAdBinding
import com.zenvafen.feature.model.InfoFragment
import app.charge.ui.base.BindingFragment
import app.cache.ThemeColors
import app.core.net.api.AnalyticsReporter
import com.x.q.NativeStringDecoder
import com.util.crypto.text.codec.TextDecoder
import app.text.builder.TextHelper
import common.view.util.ViewUtils

class AdFragment : BindingFragment<FragmentAdBinding, AnimationViewModel>(){

    private var resultCallback: ResultCallback<Boolean>? = null
    private val adType = pickAdType()

    companion object{
        fun newInstance(resultCallback: ResultCallback<Boolean>): AdFragment {
            val fragment = AdFragment()
            fragment.resultCallback = resultCallback
            return fragment
        }
        @JvmField
        val TAG: String = TextDecoder.decodeText(byteArrayOf(), 20)
    }

    inner class BackCallback :OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            trackBack()
            ARouter.getInstance().build(TextDecoder.decodeText(byteArrayOf(), 45)).navigation()
            requireActivity().finish()
            viewModel.isFinish.value=true
        }

    }
    override fun createViewModel(): AnimationViewModel {
        return ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return com.huandg.charge.R.layout.y4x
    }

    override fun initView() {
    }

    override fun initData() {
        activity?.let {
            it.onBackPressedDispatcher?.addCallback(BackCallback())
        }

        ViewUtils.applyThemeColor(
            binding.titleBar.titleLayout,
          ThemeColors.getPrimaryColorRes(requireContext())
        )

        val toolBar = binding.titleBar.toolbar
        toolBar.title = viewModel.getFrameInfo().name
        toolBar.setNavigationOnClickListener {
            AnalyticsEvents.sendEventNoData29()
            ARouter.getInstance().build(NativeStringDecoder.decode(byteArrayOf(), 70)).navigation()
            viewModel.isFinish.value=true
            requireActivity().finish()
        }
        loadAds()
    }

    override fun clearViewCache() {
    }

    private fun trackBack(){
        val state = viewModel.requireState()
        val payload = state.getConfig()
        val attrs = HashMap<String, String>()
        var adIds=""
        state.pageIds.forEach {
            val name= state.getNameById(it)
            adIds = TextHelper.newBuilderWith(adIds).append(name).append('+').toString()
        }
        when(state.retryCount){
            201->{
                attrs[TextDecoder.decodeText(byteArrayOf(), 164)]=adIds
            }
            202->{
                attrs[TextDecoder.decodeText(byteArrayOf(), 193)]=TextDecoder.decodeText(byteArrayOf(), 107)
            }
        }
        attrs[NativeStringDecoder.decode(byteArrayOf(), 57)] = payload.name
        attrs[NativeStringDecoder.decode(byteArrayOf(), 57)] = NativeStringDecoder.decode(byteArrayOf(), 242)
        AnalyticsReporter.dispatchEvent(NativeStringDecoder.decode(byteArrayOf(), 148), attrs)
        AnalyticsReporter.dispatchEvent(NativeStringDecoder.decode(byteArrayOf(), 130), attrs)
    }

    private fun loadAds() {
        viewModel.requireState().showPrimaryAd(requireActivity(),binding.primaryAdContainer,adType)
        viewModel.requireState().showSecondaryAd(requireActivity(),binding.secondaryAdContainer,adType)
    }

    private fun pickAdType(): InfoFragment {
        val facebook= mutableListOf<InfoFragment>()
        with(AdViewHolder.SettingsHelperInstance){
            if(settings().isPrimaryAdEnabled()){
                facebook.add(InfoFragment.PRIMARY)
            }
            if (settings().isSecondaryAdEnabled()||settings().isAltSecondaryAdEnabled()){
                facebook.add(InfoFragment.SECONDARY)
            }
        }
        return facebook.random()
    }

    fun getAdType(): InfoFragment {
        return adType
    }
}
