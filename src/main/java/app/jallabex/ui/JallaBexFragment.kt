/*
 * Shows progress toward a charge limit in a fragment that shares the activity-scoped
 * RecordViewModel. Tapping textView6 opens a ChargeLimitDialog bounded to 500–5000; each picked
 * value becomes the view model's goal, is stored through ChargeStore and triggers publishSummary.
 * The summaryLive observer then writes goal, current value, remaining gap and a status string into
 * the bound views. A ChangeReceiverObserver callback re-runs the view model's observe on the view
 * lifecycle.
 */
package app.jallabex.ui

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.AppContextHolder
import app.common.resources.ResourceUtils
import app.ui.util.setOnThrottledClick
import app.ui.base2.LayoutFragment as BaseFragment
import app.charge.ui.base.BaseStateViewModel as BaseViewModel
import app.charge.data.store.ChargeStore
import app.charge.loader.RecordViewModel
import app.ui.dialog.range.ChargeLimitDialog
import app.ui.dialog.range.ChargeRange
import app.ui.lifecycle.ChangeReceiverObserver
import app.ui.databinding.detail.layout.DetailLayoutBindingBase
import app.util.crypto.text.codec.decodeText
import com.crypto.text.StringDecoder
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import kotlin.math.abs

@Router(path = "/run/cp/hot_manager_02")
class JallaBexFragment : BaseFragment(R.layout.xxu) {
    val controller by lazy { ChangeReceiverObserver(this) }

    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so other fragments of the same activity get this same
        // RecordViewModel instance.
        val viewModel= ViewModelProvider(requireActivity())
            .get(RecordViewModel::class.java)
        return viewModel
    }

    override fun initView() {
        val viewModel=getViewModel() as RecordViewModel
        viewModel.observe(viewLifecycleOwner)
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        setOnThrottledClick(bindingOf(this).textView6) {
            val inputRange= ChargeRange(
                label = ResourceUtils.getString(R.string.fw1),
                min = 500,
                max = 5000,
                unit = ResourceUtils.getString(R.string.wza)
            )
            val dialog:ChargeLimitDialog=ChargeLimitDialog(inputRange)
            val res=dialog.showForResult(childFragmentManager,StringDecoder.decode(byteArrayOf(), 56))
            // Runs once per value the dialog emits.
            res.subscribe {
                val viewModel=getViewModel() as RecordViewModel
                viewModel.goal=it
                // Persist the chosen limit, then reload the summary
                ChargeStore.mmkv.value.oo00o00O(decodeText(byteArrayOf(), 96), it)
                viewModel.publishSummary()
            }
        }
        // The same observe call that initView makes runs again whenever the controller reports a
        // change.
        controller.setOnChangeListener(object : ChangeReceiverObserver.OnChangeListener {
            override fun onChange() {
                val viewModel=getViewModel() as RecordViewModel
                viewModel.observe(viewLifecycleOwner)
            }
        })
    }

    override fun onViewReady() {
        val viewModel=getViewModel() as RecordViewModel
        val live=viewModel.summaryLive
        live.observe(this){ it->
            val goal = it.x
            val unit = it.y
            bindingOf(this).textView7.setText(unit.toString())
            bindingOf(this).textView11.setText(goal.toString())
            bindingOf(this).progressView.setMaxProgress(goal)
            // Example: goal 3000, current 3500 gives -500, so textView10 shows 500 with string
            // ohd; current 2000 gives 1000 with nic. Zero also takes nic.
            val duration = goal - unit
            bindingOf(this).progressView.setProgress(unit)
            val time = abs(duration).toString()
            bindingOf(this).textView10.setText(time)
            val status =
                if (duration<0) AppContextHolder.application.resources.getString(R.string.ohd)
                else AppContextHolder.application.resources.getString(R.string.nic)
            bindingOf(this).textView4.setText(status)
        }
    }

    companion object{
        const val DEFAULT_INDEX:Int=0
        /**
         * The as cast throws ClassCastException if the binding is any other type.
         */
        fun bindingOf(fragment: JallaBexFragment):DetailLayoutBindingBase=
            fragment.getBinding() as DetailLayoutBindingBase
    }
}
