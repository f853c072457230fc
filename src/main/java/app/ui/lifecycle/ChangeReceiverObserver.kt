/*
 * Ties a broadcast receiver to a lifecycle owner: it registers when the owner is created and
 * unregisters when the owner is destroyed. Broadcasts with a matching action call the listener set
 * through setOnChangeListener.
 */
package app.ui.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.base.context.FragmentUtils
import com.x.q.NativeStringDecoder

class ChangeReceiverObserver(owner: LifecycleOwner) : DefaultLifecycleObserver {
    private var listener: OnChangeListener? = null

    interface OnChangeListener {
        fun onChange()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A matching broadcast is dropped if no listener has been set yet.
            if (NativeStringDecoder.decodeString(byteArrayOf(), 39) == intent?.action) {
                listener?.onChange()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val intentFilter =
            IntentFilter(NativeStringDecoder.decodeString(byteArrayOf(), 103))
        FragmentUtils.getApplication().registerReceiver(receiver, intentFilter)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        try {
            // unregisterReceiver throws if the receiver is not registered, so that error is
            // ignored to let teardown finish.
            FragmentUtils.getApplication().unregisterReceiver(receiver)
        } catch (_: Exception) {
        }
    }

    fun setOnChangeListener(listener: OnChangeListener) {
        // Replaces any earlier listener, so only one listener is held at a time.
        this.listener = listener
    }

    // Registered after the receiver exists, since addObserver may dispatch onCreate at once.
    init {
        owner.lifecycle.addObserver(this);
    }
}
