/*
 * Shows toasts with a custom TextView layout through the application context, centred unless a
 * gravity is passed. The Async methods always post to a main-looper Handler, while show posts only
 * when called off the main thread; the remaining methods run on the calling thread.
 */
package app.binding.mapper3.toast

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.context.AppContext
import app.device.ResourceHelper
import com.huandg.charge.R

object ToastUtil {
    /**
     * Lazy, so the Handler is created only on the first post.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    fun showResourceAsync(@StringRes resId: Int) {
        mainHandler.post { showResource(resId) }
    }

    fun showResource(@StringRes resId: Int) {
        showShort(ResourceHelper.getText3(resId))
    }

    fun showTextAsync(text: CharSequence?) {
        mainHandler.post { showShort(text) }
    }

    fun show(text: CharSequence?, gravity: Int, duration: Int) {
        // On the main thread the toast is shown at once instead of waiting for a posted message.
        if (Looper.myLooper() == Looper.getMainLooper())
            showToast(text, gravity, duration)
        else
            mainHandler.post { showToast(text, gravity, duration) }
    }

    /**
     * Null text can reach the TextView here through show, while showWithDuration returns before
     * calling this.
     */
    private fun showToast(text: CharSequence?, gravity: Int, duration: Int) {
        val toast = Toast(AppContext.getAppContext())
        (LayoutInflater.from(AppContext.getAppContext())
            .inflate(R.layout.xjg, null) as TextView).let {
            it.text = text
            toast.view = it
            toast.duration = duration
            // Both offsets are zero, so position comes from gravity alone.
            toast.setGravity(gravity, 0, 0)
            toast.show()
        }
    }

    fun showLong(text: CharSequence?) {
        showWithDuration(text, Toast.LENGTH_LONG)
    }

    fun showWithDuration(text: CharSequence?, duration: Int) {
        // Null text shows nothing at all.
        if (text == null) return
        showToast(text, Gravity.CENTER, duration)
    }

    fun showShort(text: CharSequence?) {
        showWithDuration(text, Toast.LENGTH_SHORT)
    }

    fun showLongAsync(text: CharSequence?) {
        mainHandler.post { showLong(text) }
    }
}
