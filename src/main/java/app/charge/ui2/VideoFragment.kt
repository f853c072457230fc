/*
 * Shows a dialog that plays one video file, whose path is kept in the fragment arguments, in a
 * VideoView. The binding is inflated and the player wired in onCreateBinding, and playback starts
 * once the player reports it is prepared. A tap, a playback error or reaching the end dismisses
 * the dialog. Pausing the fragment pauses playback, and destroying the view stops and suspends the
 * player.
 */
package app.charge.ui2

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import app.charge.ui.databinding.TabBinding
import app.core.viewmodel.ScreenMetrics
import app.dialog.BaseDialogFragment2

class VideoFragment() : BaseDialogFragment2() {
    private lateinit var binding: TabBinding

    constructor(videoPath: String) : this() {
        arguments = bundleOf("videoPath" to videoPath)
    }

    // Kept in the arguments, so that a re-created dialog plays the same file
    val videoPath: String by lazy {
        // Throws if the dialog was made without a path, for example through the no-argument
        // constructor.
        requireArguments().getString("videoPath")!!
    }

    companion object {
        fun create(path: String) = VideoFragment(path)
    }

    override fun getLayoutId(): Int {
        return ScreenMetrics.DialogConfig.layoutRes()
    }

    override fun getDialogStyle(): Int {
        return ScreenMetrics.DialogConfig.dialogStyle()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // binding must be assigned before setupVideo runs, since setupVideo reads
        // binding.videoView.
        binding = TabBinding.inflate(inflater, container, false)
        setupVideo()
        return binding
    }

    private fun setupVideo() {
        val videoView = binding.videoView
        videoView.setVideoPath(videoPath)
        videoView.setOnPreparedListener { startPlayback(videoView, it) }
        videoView.setOnErrorListener { mp, what, extra -> onVideoError(this, mp, what, extra) }
        videoView.setOnClickListener { onVideoClick(this, it) }
        videoView.setOnCompletionListener { onVideoCompleted(this, it) }
    }

    override fun onViewReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping and suspending here releases the player whichever path closed the dialog, not
        // only a tap or completion.
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a video that is playing, so one that is not yet prepared or has finished is
        // left as it is.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    private fun onVideoClick(videoFragment: VideoFragment, it: View) {
        videoFragment.binding.videoView.stopPlayback()
        videoFragment.binding.videoView.suspend()
        videoFragment.dismiss()
    }

    private fun onVideoError(
        videoFragment: VideoFragment,
        mp: MediaPlayer,
        what: Int,
        extra: Int
    ): Boolean {
        videoFragment.dismiss()
        return false
    }

    private fun startPlayback(
        videoView: VideoView,
        it: MediaPlayer?
    ) {
        videoView.start()
    }

    private fun onVideoCompleted(
        videoFragment: VideoFragment,
        it: MediaPlayer
    ) {
        // Unlike the tap path, this only suspends. Dismissing then leads to onDestroyView, which
        // also stops playback.
        videoFragment.binding.videoView.suspend()
        videoFragment.dismiss()
    }
}
