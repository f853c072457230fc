/*
 * Plays a raw audio resource through one lazily created MediaPlayer and ties playback to a
 * lifecycle owner it observes. setRawResource resets the player, loads the resource and prepares
 * it asynchronously; once prepared, playback starts and the stored looping flag is applied. The
 * pausedByUser, completed and looping flags are shared by the explicit play and pause calls and
 * the lifecycle callbacks, so onPause halts playback and onResume restarts it only when the user
 * did not pause it and a non-looping track has not finished. Playing state is published through
 * LiveData by assigning value, so calls belong on the main thread.
 */
package app.ui.audio

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import androidx.annotation.RawRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.logging.facade.LogFacade
import app.util.crypto.TextDecoder
import com.x.q.NativeStringDecoder

class AudioPlayer:DefaultLifecycleObserver {
    /**
     * True only when the last pause came from the user; lifecycle callbacks then leave playback
     * alone.
     */
    private var pausedByUser = false
    /**
     * Set by the completion listener and cleared on each prepare, so onResume does not replay a
     * finished track.
     */
    private var completed = false
    private var looping = false
    private val playingState = MutableLiveData<Boolean>()
    private val isPlaying: LiveData<Boolean> = playingState

    private val playerLazy = lazy { MediaPlayer() }
    private val mediaPlayer by playerLazy

    init {
        mediaPlayer.setScreenOnWhilePlaying(true)
    }

    fun play() {
        // The guard keeps start from running twice and clears the user-pause flag so later resumes
        // may restart playback.
        if (!mediaPlayer.isPlaying){
            mediaPlayer.start()
            playingState.value = true
            pausedByUser = false
        }
    }

    /**
     * Lifecycle pauses pass false, so onResume can start playback again.
     */
    fun pause(pausedByUser:Boolean) {
        if (mediaPlayer.isPlaying){
            mediaPlayer.pause()
            playingState.value = false
            this.pausedByUser = pausedByUser
        }
    }

    fun getIsPlaying():LiveData<Boolean>{
        return isPlaying
    }

    fun release(){
        mediaPlayer.release()
        playingState.value = false
    }

    /**
     * Only stored here; it reaches the player when the next prepare completes and is also read by
     * onResume.
     */
    fun setLooping(looping:Boolean){
        this.looping = looping
    }

    fun setRawResource(context:Context, @RawRes rawResId:Int){
        try {
            // Reset returns the player to idle so a new source can be set even if one was loaded
            // before.
            mediaPlayer.reset()

            val data: AssetFileDescriptor = context.resources.openRawResourceFd(rawResId)
            mediaPlayer.setDataSource(data.fileDescriptor,data.startOffset,data.length)
            // The descriptor can be closed once setDataSource returns, as the player keeps its own
            // reference.
            data.close()
            mediaPlayer.prepareAsync()

            mediaPlayer.setOnPreparedListener {
                LogFacade.errorFormatted(
                    NativeStringDecoder.decodeString(byteArrayOf(), 224),
                    NativeStringDecoder.decodeString(byteArrayOf(), 247)
                )
                playingState.value = true
                completed = false
                play()
                // Looping is applied here, after playback starts, from whatever setLooping last
                // stored.
                mediaPlayer.isLooping = looping
            }

            mediaPlayer.setOnCompletionListener {
                LogFacade.errorFormatted(
                    TextDecoder.decodeText(byteArrayOf(), 6),
                    TextDecoder.decodeText(byteArrayOf(), 96)
                )
                completed = true
            }
        }catch (e:Exception){
            // Failures are printed and not rethrown, so callers get no signal that loading failed.
            e.printStackTrace()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A finished non-looping track stays stopped instead of restarting from the end.
        if (completed && !looping){
            return
        }
        if (!mediaPlayer.isPlaying && !pausedByUser){
            play()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (mediaPlayer.isPlaying && !pausedByUser){
            pause(false)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releasing frees the native player; the lazy delegate keeps the released instance, so
        // this object is not meant to play again.
        release()
    }



    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 220)
    }
}
