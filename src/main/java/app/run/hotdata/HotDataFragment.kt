/*
 * Shows a histogram of date groups from a record view model and refreshes it when a change
 * receiver fires. initView asks the view model to observe the view lifecycle, and each change asks
 * again. Each time the date groups emit, the code sets two decoded labels on the histogram and
 * then its list.
 */
package app.run.hotdata

import androidx.lifecycle.ViewModelProvider
import app.charge.loader.RecordViewModel
import app.ui.lifecycle.ChangeReceiverObserver
import app.ui.base2.LayoutFragment as BaseFragment
import app.charge.ui.base.BaseStateViewModel as BaseViewModel
import app.ui.charge.binding.HotDataPage
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

@Router(path = "/run/cp/hot_data_01")
class HotDataFragment : BaseFragment(R.layout.tqy) {

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    /**
     * The factory runs only on the first detail click. Its result is cached even when it is null,
     * and a null result makes the click do nothing.
     */
    val serviceLazy = lazy(HotDataServiceFactory)
    /**
     * Built on first access in onViewReady, because reading viewLifecycleOwner before the view
     * exists throws.
     */
    val viewLifecycleLazy = lazy { ChangeReceiverObserver(viewLifecycleOwner) }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(RecordViewModel::class.java)
    }

    override fun initView() {
        getViewModel<RecordViewModel>().observe(viewLifecycleOwner)

        getBinding<HotDataPage>().histogramView.setMoreDetailAction {
            serviceLazy.value?.unregister(requireActivity())
        }
    }

    override fun onViewReady() {
        val viewModel = getViewModel<RecordViewModel>()
        viewModel.dateGroups.observe(viewLifecycleOwner) { list ->
            val flag: Int = DEFAULT_FLAG
            val histogramView = getBinding<HotDataPage>().histogramView
            histogramView.binding.bottomFrame.setText(NativeStringDecoder.decodeString(byteArrayOf(), 17))
            histogramView.totalLabel = NativeStringDecoder.decodeString(byteArrayOf(), 181)
            histogramView.setList(list)
        }

        viewLifecycleLazy.value.setOnChangeListener(object : ChangeReceiverObserver.OnChangeListener {
            override fun onChange() {
                val flag: Int = DEFAULT_FLAG
                val viewModel = getViewModel<RecordViewModel>()
                viewModel.observe(viewLifecycleOwner)
            }
        })
    }
}
