/*
 * Tracks and sets the music stream volume through AudioManager and reports changes to one listener
 * as a percentage. As a lifecycle observer, it registers a ContentObserver on the system settings
 * URI in onStart and unregisters it in onDestroy, so change reports arrive only between those
 * callbacks. Each settings change reads the current volume, scales it against the maximum read at
 * construction, passes the rounded percentage to the listener set through setVolumeListener, and
 * logs the values.
 */
package app.display.util

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.net.logging.facade.Log2
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.Base64Xor as Base64XorKt
import com.x.q.NativeStringDecoder
import kotlin.math.roundToInt

class VolumeObserver(
	val context: Context
) : DefaultLifecycleObserver {
	
	private val audioManager = context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 183)) as AudioManager
	/**
	 * Read once at construction, so later changes to the stream maximum are not seen.
	 */
	private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
	
	private val observerLazy = lazy { VolumeContentObserver() }
	private val volumeObserver by observerLazy
	
	val currentVolume get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
	fun getMaxVolume() = maxVolume.toFloat()
	
	private var volumeListener: (Int) -> Unit = {}
	
	/**
	 * percent is a 0 to 1 fraction of maxVolume; with a maximum of 15 and a percent of 0.5, 7.5
	 * rounds to volume index 8.
	 */
	fun setVolume(percent: Float = 1f) {
		audioManager.setStreamVolume(
			AudioManager.STREAM_MUSIC,
			(maxVolume * percent).roundToInt(),
			AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
		)
		Log2.LogFacade.errorFormatted(
			Base64XorKt.decodeText(byteArrayOf(), 87),
			Base64XorKt.decodeText(byteArrayOf(), 2) + maxVolume +
				Base64XorKt.decodeText(byteArrayOf(), 13) + maxVolume * percent +
				Base64XorKt.decodeText(byteArrayOf(), 69) + (maxVolume * percent).roundToInt()
		)
	}
	
	fun setVolumeListener(listener: (Int) -> Unit) {
		this.volumeListener = listener
	}
	
	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		context.contentResolver.unregisterContentObserver(volumeObserver)
	}
	
	override fun onStart(owner: LifecycleOwner) {
		super.onStart(owner)
		// True includes descendant URIs, so a change to any system setting, not only volume,
		// triggers onChange.
		context.contentResolver.registerContentObserver(
			Settings.System.CONTENT_URI, true, volumeObserver
		)
	}
	
	companion object {
		private val xorKeyB = Base64XorKt.decodeText(byteArrayOf(), 12)
		private val xorKeyA = NativeStringDecoder.decodeString(byteArrayOf(), 47)
	}
	
	/**
	 * Callbacks are posted to the main looper, so the listener always runs on the main thread.
	 */
	inner class VolumeContentObserver : ContentObserver(Handler(Looper.getMainLooper())) {
		override fun onChange(selfChange: Boolean) {
			super.onChange(selfChange)
			val currentVol = currentVolume
			val maxVol = getMaxVolume()
			// Dividing an Int by a Float gives a float percentage: volume 7 of 15 yields 46.67,
			// which is reported as 47.
			val newVol = currentVol / maxVol * 100f
			
			volumeListener.invoke(newVol.roundToInt())
			
			val tag = Base64XorKt.decodeText(byteArrayOf(), 116)
			val builder = StringBuilder()
			// writes the decoded message prefix together with selfChange into the builder
			AppendDecoder.appendDecoded(byteArrayOf(), 24, builder, selfChange)
			Log2.LogFacade.errorFormatted(
				tag,
				builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 164))
					.append(maxVolume)
					.append(NativeStringDecoder.decodeString(byteArrayOf(), 88))
					.append(currentVolume)
					.append(NativeStringDecoder.decodeString(byteArrayOf(), 4))
					.append(newVol)
					.toString()
			)
		}
	}
	
	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
	}
	
	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
	}
	
	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
	}
	
	override fun onStop(owner: LifecycleOwner) {
		super.onStop(owner)
	}
}
