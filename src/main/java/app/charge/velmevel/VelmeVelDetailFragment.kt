/*
 * Shows one looping sound item taken from the shared ThreadCache, with a button to play or pause
 * it. initView reads the item, onViewReady attaches the player to the view lifecycle, and
 * onDestroyView detaches it again. onFirstResume either closes the activity when no item was found
 * or binds the name, back button, play toggle and sound source.
 */
package app.charge.velmevel

import androidx.lifecycle.ViewModelProvider
import app.cache.background.ThreadCache
import app.ui.util.setOnThrottledClick
import app.ui.base2.BaseFragment
import app.base.ui.viewmodel.BannerViewModel
import app.common.base.context.Logger2
import app.charge.velmevel.databinding.VelmeVelDetailBinding
import app.resource.spec.ImageSpec
import app.ui.audio.AudioPlayer
import com.didi.drouter.annotation.Router
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

@Router(path = "/common/cp/sleep_ring_detail")
class VelmeVelDetailFragment :
    BaseFragment<VelmeVelDetailBinding, BannerViewModel>(R.layout.ng9) {

    /**
     * Stays null when the cache has no entry or the entry is not an ImageSpec.
     */
    private var ringInfo: ImageSpec? = null
    private val manager by lazy {
        // Looping makes the sound repeat until the user pauses it.
        AudioPlayer().apply { this.setLooping(true) }
    }

    override fun initView() {
        // The ring to show is handed over through the shared cache, created on first use
        if (ThreadCache.sInstance == null) {
            ThreadCache.sInstance = ThreadCache()
        }
        val cache = ThreadCache.sInstance!!
        ringInfo = cache.takeAndRemove(NativeStringDecoder.decode(byteArrayOf(), 4)) as? ImageSpec
    }

    override fun createViewModel(): BannerViewModel {
        return ViewModelProvider(this).run {
            get(BannerViewModel::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(manager)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        if (ringInfo == null) {
            Logger2.logTag(NativeStringDecoder.decode(byteArrayOf(), 69))
            requireActivity().finish()
        } else {
            val item = ringInfo!!
            binding.tvRingName.text = item.key
            binding.titleBar.setOnBackClick {
                requireActivity().finish()
            }
            binding.titleBar.setBackIcon(R.drawable.i6u)
            binding.ivPlay.setOnThrottledClick {
                // A null playing state counts as not playing, so the first click starts playback.
                if (manager.getIsPlaying().value == true) manager.pause(true) else manager.play()
            }
            // The source is set before the playing-state observer is registered.
            manager.setRawResource(requireContext(), item.rawRes)
            manager.getIsPlaying().observe(viewLifecycleOwner) {
                // The icon follows the player's state, not the click, so it also updates when
                // playback changes elsewhere.
                val config = if (it) R.drawable.vu_ else R.drawable.i6m
                binding.ivPlay.setImageResource(config)
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Paired with the removal in onDestroyView.
        viewLifecycleOwner.lifecycle.addObserver(manager)
    }

    companion object {
        @JvmField
        val BUNDLE_KEY = NativeStringDecoder.decode(byteArrayOf(), 169);
        @JvmField
        val PREF_KEY = NativeStringDecoder.decode(byteArrayOf(), 166);
    }
}
