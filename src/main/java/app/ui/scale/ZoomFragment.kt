/*
 * Offers a list of font scale choices and writes the chosen one as the device's system font scale.
 * A list tap or a value from the main panel stores the choice in zoomScale and then calls
 * applyZoom through refreshZoom. applyZoom writes the scale at once if settings can be written;
 * otherwise it opens the settings intent, and the result callback checks permission again before
 * writing the same zoomScale. The companion helpers only forward to the fragment's private
 * members.
 */
package app.ui.scale

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.charge.ui.base.BindingFragment
import app.charge.adapter2.PercentItemProvider
import app.charge.databinding.ScaleFragmentBinding
import app.display.util.FontScaleHelper
import app.base.adapter.BaseAdapter
import app.settings.viewmodel.ScaleViewModel
import app.settings.viewmodel.SpeedViewModelFactory
import analytics.events.AnalyticsEvents
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlin.math.roundToInt

class ZoomFragment : BindingFragment<ScaleFragmentBinding, ScaleViewModel>() {

    /**
     * Adapter for the scale list; it is attached to the RecyclerView in initData and filled from
     * zoomLevels.
     */
    private val zoomHelper by lazy { PercentItemProvider() }

    // First entry is the scale currently reported for this device, followed by the fixed presets.
    private val zoomLevels by lazy {
        // Built lazily, so requireContext runs on first use in initData rather than at
        // construction, before the fragment has a context.
        arrayListOf(
            FontScaleHelper.getSystemFontScale(requireContext()),
            1.6f,
            1.4f,
            1.3f,
            1.2f,
            1.0f
        )
    }

    /**
     * Scoped to this fragment, so the provider hands back the same ViewModel for this owner across
     * configuration changes.
     */
    override fun createViewModel(): ScaleViewModel {
        return ViewModelProvider(
            this,
            SpeedViewModelFactory()
        )[ScaleViewModel::class.java]
    }

    override fun initView() {
        AnalyticsEvents.sendEventNoData13()
    }

    override fun initData() {
        binding.apply {
            titleBar.setTitle(NativeStringDecoder.decode(byteArrayOf(), 235), R.color.lkw)
            titleBar.showRightIcon()
            titleBar.applyTitleStyle()
            titleBar.setTitleLeftMargin(13)
            titleBar.hideLeftIcon(false)
            titleBar.setTitleSize(18f)
            titleBar.applyBackColor(R.color.jzg)
            // The left icon closes the host activity; the right icon opens the main panel for
            // entering a custom scale.
            titleBar.setClickActions(
                leftAction = { requireActivity().finish() },
                rightAction = { setMainPanelVisibleStatic(this@ZoomFragment, true) },
            )
            recyclerView.layoutManager = LinearLayoutManager(this@ZoomFragment.context)
            recyclerView.adapter = zoomHelper
        }
        // Items are Float values, which onZoomItemSelected depends on when it casts the tapped
        // item.
        zoomHelper.setList(zoomLevels)
        setupCallbacks()
    }

    private fun setupCallbacks() {
        zoomHelper.setOnItemClickListener { adapter: BaseAdapter<*, *>, _: View, position: Int ->
            onZoomItemSelected(this, adapter, position)
        }
        // Dismissing the slider clears the override flag before hiding it, so the next
        // setupCallbacks starts with the slider hidden.
        binding.slider.setDismissCallback {
            FontScaleHelper.setScaleOverridden(false); setPanelVisible(this, false)
        }
        // The main panel reports a custom scale as a percentage; zero or less means nothing was chosen.
        binding.panel.setCallback { value ->
            setMainPanelVisibleStatic(this, false)
            if (value > 0) {
                // A panel value of 125 becomes a zoomScale of 1.25f, which is then applied through
                // applyZoom.
                setZoomScale(this, value / 100.0f); refreshZoom(this)
                AnalyticsEvents.sendEventValue26(NativeStringDecoder.decode(byteArrayOf(), 227))
            }
        }
        // The slider's first visibility follows the override flag held by FontScaleHelper.
        setSecondaryPanelVisible(FontScaleHelper.isScaleOverridden())
    }

    /**
     * Shared choice read by applyZoom and onSettingsResult; it stays 1.0f until a list item or
     * panel value sets it.
     */
    private var zoomScale = 1.0f


    private fun setMainPanelVisible(visible: Boolean) {
        binding.panel.visibility = if (visible) View.VISIBLE else View.GONE
    }


    private fun setSecondaryPanelVisible(visible: Boolean) {
        binding.slider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun clearViewCache() {
    }


    // Without permission to write system settings, the settings screen is opened first;
    // the scale is then applied from the activity result.
    private fun applyZoom() {
        if (!FontScaleHelper.canWriteSettings(requireContext())) {
            val intent = FontScaleHelper.createPackageIntent(requireContext())
            permissionLauncher.launch(intent)
            return
        }
        FontScaleHelper.setSystemFontScale(requireContext(), zoomScale)
        // Reports the applied scale as a rounded percent: 1.3f becomes "130%".
        AnalyticsEvents.sendEventValue26(
            "${(zoomScale * 100).roundToInt()}%"
        )
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The returned ActivityResult is not inspected; the permission is checked again
            // instead.
            onSettingsResult(
                this,
                it
            )
        }
    override fun getLayoutId(): Int {
        return R.layout.kfs
    }


    companion object {
        private val tag = NativeStringDecoder.decode(byteArrayOf(), 62)
        private fun refreshZoom(c: ZoomFragment) {
            c.applyZoom()
        }

        private fun setPanelVisible(c: ZoomFragment,v: Boolean) {
            c.setSecondaryPanelVisible(v)
        }

        private fun setMainPanelVisibleStatic(c: ZoomFragment,v: Boolean) {
            c.setMainPanelVisible(v)
        }

        private fun setZoomScale(c: ZoomFragment, v: Float) {
            c.zoomScale = v
        }

        /**
         * position comes from the click listener and indexes the adapter's current data; the cast
         * holds because that list is filled only with zoomLevels.
         */
        private fun onZoomItemSelected(c: ZoomFragment, adapter: BaseAdapter<*, *>, position: Int) {
            val item = adapter.data[position]
            c.zoomScale = (item as Float)
            refreshZoom(c)
        }

        private fun onSettingsResult(c: ZoomFragment, result: ActivityResult) {
            // If permission is still missing, nothing is written and zoomScale keeps the pending
            // choice; unlike applyZoom, no analytics event is sent here.
            if (FontScaleHelper.canWriteSettings(c.requireContext())) {
                FontScaleHelper.setSystemFontScale(c.requireContext(), c.zoomScale)
            }
        }
    }
}
