/*
 * Shows a Fragment that is handed over in memory rather than through the Intent. The static start
 * method puts the fragment in a shared FragmentSlot and then launches this activity. onCreate
 * takes the fragment back out and adds it by tag without a container view, or logs and finishes if
 * nothing is waiting. The slot clears itself after a timeout posted on the main looper, so a
 * fragment that no launch claims is not kept.
 */
package com.galdelia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.exception.ActivityTracker
import app.common.base.log.factory.newLogger
import app.logging.ext.log
import app.util.AppInfoUtils
import app.logging2.AdLogger
import app.util.crypto.text.codec.decodeText
import com.x.q.NativeStringDecoder
import kotlin.jvm.JvmStatic

class FragmentHostActivity : AppCompatActivity() {

    private fun resolveTag(): AdLogger = newLogger(decodeText(byteArrayOf(), 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns null if another onCreate already claimed the fragment or the 8-second timeout
        // cleared it, for example when the activity is recreated later.
        val targetFragment = fragmentSlot.takeFragment()
        if (targetFragment !is Fragment) {
            resolveTag().log(decodeText(byteArrayOf(), 211),
                NativeStringDecoder.decodeString(byteArrayOf(), 225))
            finish()
            return
        }

        resolveTag().debug(decodeText(byteArrayOf(), 241),
            NativeStringDecoder.decodeString(byteArrayOf(), 149))

        // commitAllowingStateLoss does not throw if state was already saved, but the add can then
        // be missing after a restore.
        supportFragmentManager.beginTransaction().apply {
            add(targetFragment, decodeText(byteArrayOf(), 67))
        }.commitAllowingStateLoss()
    }

    /**
     * Serves as the lazy initializer for mainHandler, so the Handler is built on first use and is
     * always bound to the main looper, whatever thread calls the slot.
     */
    private object MainHandlerFactory : () -> Handler {
        override fun invoke(): Handler = Handler(Looper.getMainLooper())
    }

    /** Holds the fragment handed to the next launch; an unclaimed one is dropped after a timeout. */
    class FragmentSlot {
        private val mainHandler: Handler by lazy(MainHandlerFactory)
        private var fragment: Any? = null

        private val clearTask = Runnable { clearFragment() }

        @Synchronized
        fun takeFragment(): Any? {
            // Cancelling the pending clear stops a stale timeout from wiping a fragment that a
            // later holdFragment stores.
            mainHandler.removeCallbacks(clearTask)
            return fragment.also {
                fragment = null
            }
        }

        @Synchronized
        fun holdFragment(target: Any) {
            fragment = target
            // A second hold replaces the first fragment and restarts the 8-second window, so only
            // the latest fragment survives.
            mainHandler.removeCallbacks(clearTask)
            mainHandler.postDelayed(clearTask, FRAGMENT_TIMEOUT_MS)
        }

        @Synchronized
        private fun clearFragment() {
            fragment = null
        }
    }

    companion object {
        private const val FRAGMENT_TIMEOUT_MS = 8_000L
        private val fragmentSlot = FragmentSlot()

        @JvmStatic
        fun start(context: Context, targetFragment: Fragment) {
            context.startActivity(Intent(context, FragmentHostActivity::class.java).apply {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Runs inside apply, before startActivity, so the slot is filled before the
                // activity can reach onCreate.
                fragmentSlot.holdFragment(targetFragment)
            })
        }

        @JvmStatic
        fun resolveContext(): Context {
            // Falls back to the application context when no current activity is tracked.
            return ActivityTracker.getInstance().getCurrentActivity() ?: AppInfoUtils.getContext()
        }
    }
}
