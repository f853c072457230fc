/*
 * Shows the view model's ImageSpec list in a two-column grid and handles taps on it. A tap stores
 * the tapped item in the shared ThreadCache under a decoded key, then saves a decoded preference.
 * Grid setup runs on first resume, since initView does nothing.
 */
package app.charge.velmevel

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.base.context.FragmentUtils
import app.cache.background.ThreadCache
import app.ui.base2.BaseFragment
import app.ui.util.savePreference
import app.charge.main.databinding.VelmeVelBinding
import app.ui.audio.GridSpacingDecoration
import app.resource.spec.ImageSpec
import app.util.crypto.text.codec.decodeText
import com.didi.drouter.annotation.Router
import com.x.q.NativeStringDecoder
import com.huandg.charge.R

@Router(path = "/common/cp/sleep_ring_1")
class VelmeVelFragment : BaseFragment<VelmeVelBinding, VelmeVelViewModel>(R.layout.qsn) {

    private val adapter by lazy { VelmeVelAdapter() }

    override fun createViewModel(): VelmeVelViewModel {
        return ViewModelProvider(this)[VelmeVelViewModel::class.java]
    }

    override fun onFirstResume() {
        super.onFirstResume()
        initRecyclerView()
    }

    override fun initView() {}

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@VelmeVelFragment.adapter
        }
        // The grid shows whatever the view model's list holds at first resume.
        adapter.setList(viewModel.items)
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            if (ThreadCache.sInstance == null) {
                ThreadCache.sInstance = ThreadCache()
            }
            val threadCache = ThreadCache.sInstance!!
            val key = NativeStringDecoder.decode(ByteArray(0), 43)
            val p = baseQuickAdapter.data[i] as ImageSpec
            // Store the tapped item in the shared cache; the delayed task is rescheduled on every tap.
            threadCache.handler.removeCallbacks(threadCache.clearTask)
            threadCache.handler.postDelayed(threadCache.clearTask, 8000L)
            // The put runs under the write lock, and the finally block releases that lock even if
            // put throws.
            threadCache.lock.writeLock().lock()
            try {
                threadCache.entries.put(key, p)
            } finally {
                threadCache.lock.writeLock().unlock()
            }
            savePreference(requireContext(), decodeText(
                ByteArray(0), 223
            ))
        }
        // Spacing is 16dp converted to pixels with rounding: at density 2.0, 16*2+0.5 = 32.5,
        // which truncates to 32 px.
        binding.recyclerView.addItemDecoration(GridSpacingDecoration((16 * FragmentUtils.getApplication().resources.displayMetrics.density + 0.5f).toInt(), true))
    }
}
