/*
 * Shows battery charge state: each value in the view model's LiveData redraws the percent, status,
 * title, animation and remaining time. Values come from a BatteryObserver on the view lifecycle,
 * whose callback posts into that LiveData. A view model flag keeps one observer per view and is
 * cleared in onDestroyView. Both layouts save a decoded preference when clicked.
 */
package app.databinding4

import androidx.lifecycle.ViewModelProvider
import app.battery.BatteryObserver
import app.databinding4.databinding.HomeBinding
import app.ui.base2.BaseFragment
import app.ui.util.setOnThrottledClick
import app.util.crypto.decodeText
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * 首页 Tab - 展示电池充电状态
 */
@Router(path = "/bat_home/fragment/home")
class HomeFragment : BaseFragment<HomeBinding, HomeViewModel>(R.layout.fragment_home) {
    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * The view model is scoped to the fragment, not its view, so the same instance and its
     * registration flag survive view recreation.
     */
    override fun createViewModel(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun initView() {
        binding.layoutFirst.setOnThrottledClick(ViewContextLambda)

        binding.layoutSecond.setOnThrottledClick(ContextActionLambda)

        viewModel.stateLiveData.observe(this) { state ->
            state?.let {
            binding.textPercent.text = "${it.maxFileSizeMb}%"
            binding.textStatus.text = it.scheme
            binding.textHost.text = it.host + NativeStringDecoder.decodeString(byteArrayOf(), 125)

            val resId: Int
            val title: String
            val subtitle: String
            val totalMinutes: Int
            // Level 2 counts down from 180 minutes: a maxFileSizeMb of 50 gives 180 - 90 = 90
            // minutes, shown as 1 hour and 30 minutes.
            if (it.minLevel == 2) {
                resId = R.raw.home_animation_state_two
                title = decodeText(byteArrayOf(), 237)
                subtitle = NativeStringDecoder.decodeString(byteArrayOf(), 106)
                totalMinutes = 180 - (it.maxFileSizeMb * 1.8).toInt()
            } else {
                resId = R.raw.home_animation_default
                title = decodeText(byteArrayOf(), 81)
                subtitle = decodeText(byteArrayOf(), 114)
                // Other levels grow by 7 minutes per unit: 50 gives 350 minutes, or 5 hours and 50
                // minutes.
                totalMinutes = it.maxFileSizeMb * 7
            }


            binding.textTitle.text = title
            binding.textSubtitle.text = subtitle

            binding.animationView.setAnimation(resId)
            binding.textTime.text = DurationFormatter.formatDuration(totalMinutes = totalMinutes)

            // The animation is set again on every value, but playback only starts when it is not
            // already running.
            if (!binding.animationView.isAnimating) {
                binding.animationView.playAnimation()
            }
        }
        }

        val repository = viewModel
        val lifecycle = viewLifecycleOwner.lifecycle
        val context = binding.root.context
        // 每个视图只注册一次电池状态监听
        if (!repository.observerRegistered) {
            repository.observerRegistered = true
            lifecycle.addObserver(BatteryObserver(context, PostValueLambda(repository)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 监听随视图生命周期注销，下一个视图重新注册
        viewModel.observerRegistered = false
    }
}
