/*
 * Lets the user choose a system font scale, either from a list that starts with the current system
 * scale followed by fixed presets, or as a percentage entered in a panel opened from the title
 * bar. Both paths store the choice in currentScale and then call applyScaleOrRequestPermission,
 * which writes the scale at once if the app may write system settings. Otherwise it opens a
 * settings screen and applies the scale when that screen returns. The slider's visibility follows
 * the override flag kept by FontScaleHelper.
 */
package app.ui.scale

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.charge.adapter2.PercentItemProvider
import app.charge.databinding.ScaleFragmentBinding
import app.charge.ui.base.BindingFragment
import app.display.util.FontScaleHelper
import app.settings.viewmodel.ScaleViewModel
import app.settings.viewmodel.SpeedViewModelFactory
import app.util.crypto.decodeText
import analytics.events.AnalyticsEvents
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlin.math.roundToInt

class ScaleFragment : BindingFragment<ScaleFragmentBinding, ScaleViewModel>() {

    private val adapter by lazy { PercentItemProvider() }

    override fun getLayoutId(): Int {
        return R.layout.kfs
    }

    override fun createViewModel(): ScaleViewModel {
        return ViewModelProvider(this, SpeedViewModelFactory())
            .get(ScaleViewModel::class.java)
    }

    // First entry is the current system font scale, followed by the preset scales
    private val scaleValues: ArrayList<Float> by lazy {
        // Built lazily on first use in initData, when requireContext is safe to call, so position
        // 0 holds the system scale as read at that moment.
        arrayListOf(
            FontScaleHelper.getSystemFontScale(requireContext()),
            1.6f,
            1.4f,
            1.3f,
            1.2f,
            1.0f
        )
    }

    private fun setPanelVisible(visible: Boolean) {
        binding.panel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSliderVisible(visible: Boolean) {
        binding.slider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun initData() {
        // TitleBar 初始化
        binding.titleBar.apply {
            setTitle(decodeText(byteArrayOf(), 73), R.color.lkw)
            showBackIcon()
            showRightIcon()
            setTitleSize(18f)
            applyBackColor(R.color.jzg)
            setClickActions(
                { requireActivity().finish() },
                { setPanelVisible(true) }
            )
        }

        // RecyclerView 初始化
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ScaleFragment.context)
            adapter = this@ScaleFragment.adapter
        }
        adapter.setList(scaleValues)

        setupListeners()
    }

    override fun initView() {
        AnalyticsEvents.sendEventNoData13()
    }

    /**
     * Set by every selection path before applyScaleOrRequestPermission runs, and read again by the
     * settings callback after the user returns.
     */
    private var currentScale = 1.0f

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment starts. The callback ignores the result code and only checks the
     * permission again.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (FontScaleHelper.canWriteSettings(requireContext())) {
                FontScaleHelper.setSystemFontScale(requireContext(), currentScale)
            }
        }

    /**
     * The analytics event is sent only on the direct path. When permission must first be granted,
     * the scale is applied later by the launcher callback without the event.
     */
    private fun applyScaleOrRequestPermission() {
        if (!FontScaleHelper.canWriteSettings(requireContext())) {
            // 去设置
            val intent = FontScaleHelper.createPackageIntent(requireContext())
            settingsLauncher.launch(intent)
        } else {
            FontScaleHelper.setSystemFontScale(requireContext(), currentScale)
            // A scale of 1.3f gives 130 after rounding, so the value sent is "130%".
            AnalyticsEvents.sendEventValue26("${(currentScale * 100).roundToInt()}%")
        }
    }

    private fun setupListeners() {
        // Adapter 点击
        adapter.setOnItemClickListener { adapter, _, position ->
            currentScale = adapter.data[position] as Float
            applyScaleOrRequestPermission()
        }

        // Slider 消失回调
        binding.slider.setDismissCallback {
            FontScaleHelper.setScaleOverridden(false)
            setSliderVisible(false)
        }

        // Panel 回调
        binding.panel.setCallback { percent ->
            setPanelVisible(false)
            // A percent of zero or below only hides the panel and leaves the scale unchanged. A
            // percent of 120 becomes a scale of 1.2f.
            if (percent > 0) {
                currentScale = percent / 100f
                applyScaleOrRequestPermission()
                AnalyticsEvents.sendEventValue26(NativeStringDecoder.decode(byteArrayOf(), 48))
            }
        }

        // 初始状态
        setSliderVisible(FontScaleHelper.isScaleOverridden())
    }

    override fun clearViewCache() {}

    companion object {
        private val TAG = NativeStringDecoder.decode(byteArrayOf(), 64)
    }
}
