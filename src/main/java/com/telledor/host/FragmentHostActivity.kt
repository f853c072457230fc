/*
 * Shows a single fragment, obtained either from ObjectStore.CleanStore.store under a decoded key
 * or, if that yields nothing, by reflectively building the class named in this activity's manifest
 * meta-data. shouldInitialize runs that lookup and reports whether a fragment was found. onCreate
 * then checks isInitialized() and either calls onExitRequested or places the fragment in
 * containerId. The toolbar navigation button and system back both go through navigateBack.
 */
package com.telledor.host

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.core.viewmodel.BaseStatefulActivity
import app.coroutine.queue.ObjectStore
import app.net.logging.facade.Log2
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.StringDecoder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

open class FragmentHostActivity : BaseStatefulActivity() {

    /**
     * Written only by loadFragment; null means there is nothing to show.
     */
    var fragment: Fragment? = null
        private set

    /**
     * Read only when onCreate commits the fragment, so any change must happen before that commit.
     */
    var containerId = android.R.id.content

    /**
     * Each call re-runs loadFragment and overwrites fragment, so the result reflects the latest
     * lookup.
     */
    override fun shouldInitialize(): Boolean {
        loadFragment()
        return fragment != null
    }

    private fun loadFragment() {
        ObjectStore.CleanStore.store

        // The as? cast means a missing key and a non-Fragment value both leave fragment null,
        // which triggers the meta-data fallback.
        fragment = ObjectStore.CleanStore.store[NativeStringDecoder.decodeString(byteArrayOf(), 113)] as? Fragment

        if (fragment == null) {
            val time = StringDecoder.decode(byteArrayOf(), 56)
            val mills = System.currentTimeMillis()
            // Any exception, missing meta-data or missing key gives null, so the fallback is
            // skipped silently.
            val en = packageManager.let { pm ->
                try {
                    pm.getActivityInfo(ComponentName(this, javaClass), PackageManager.GET_META_DATA)
                } catch (_: Exception) {
                    null
                }
            }?.metaData?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 206))

            // The named class needs a public no-argument constructor and must be a Fragment;
            // otherwise the exception or failed cast leaves fragment null.
            if (!en.isNullOrEmpty()) {
                fragment = try {
                    val cls = Class.forName(en).getConstructor()?.newInstance()
                    cls as? Fragment
                } catch (_: Exception) {
                    null
                }
            }
            // Elapsed milliseconds spent on the meta-data read and reflection.
            val it = System.currentTimeMillis() - mills
            val logger = Log2.LogFacade.getTaggedLogger(StringDecoder.decode(byteArrayOf(), 155))
            // The debug line is '[' plus time, then decoded text that takes the elapsed value,
            // then a decoded suffix; it is logged whether or not the fallback succeeded.
            val builder = StringBuilder()
            builder.append('[')
            builder.append(time)
            AppendDecoder.TextHelper.appendDecodedString(byteArrayOf(), 178, builder, it)
            logger.debug(builder.append(StringDecoder.decode(byteArrayOf(), 187)).toString())
        }
    }

    override fun onContentReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.kpy)?.setNavigationOnClickListener {
            navigateBack()
        }
        // Enabled from creation, so every system back press is routed to navigateBack.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })

        if (!isInitialized()) {
            onExitRequested()
        } else {
            // The commit does not add to the back stack, so back finishes the activity unless
            // later transactions pushed entries; the tag is the fragment's class name.
            fragment?.let { f ->
                supportFragmentManager.beginTransaction().replace(containerId, f, f.javaClass.name).commit()
            }
        }
    }

    private fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    companion object {
        @JvmField
        val stateKey = NativeStringDecoder.decodeString(byteArrayOf(), 7)
        @JvmField
        val tagKey = NativeStringDecoder.decodeString(byteArrayOf(), 188)
    }
}
