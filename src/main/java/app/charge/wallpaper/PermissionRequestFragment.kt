/*
 * Drives a one-shot permission flow for the charge wallpaper and reports its outcome to observers
 * through the view model. On the first onResume it checks whether the live wallpaper already
 * belongs to the app; if so the fragment emits -2 and removes itself. Otherwise it checks a
 * permission: if granted it launches the settings screen, and if not it requests permissions with
 * code 101 and handles the answer in onRequestPermissionsResult. After launching settings, the
 * next onResume closes the fragment, so every path ends in removeFragment.
 */
package app.charge.wallpaper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import analytics.events.AnalyticsEvents
import app.core.viewmodel.BaseFragment
import app.device.identity.WallpaperChecker
import app.dialog.IntViewModel
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean

class PermissionRequestFragment : BaseFragment() {

    /**
     * Set right after the settings screen is launched; onResume clears it with compareAndSet, so
     * the return is handled once.
     */
    private val returnedFromSettings = AtomicBoolean()
    private val configLazy: Lazy<LogFacade.TagLogger> = lazy(PermissionStateFactory)
    /**
     * Limits checkPermissionState to the first onResume; later resumes only look at
     * returnedFromSettings.
     */
    private var firstResume: Boolean = true

    /**
     * Emits -2 to observers before the fragment removes itself from its parent manager.
     */
    private fun removeFragment() {
        viewModel.emit(-2)
        parentFragmentManager.commit {
            remove(this@PermissionRequestFragment)
        }
    }

    private fun getConfig(): LogFacade.TagLogger {
        return configLazy.value
    }

    private fun requestPermission() {
        val hasPermission = requireContext().checkSelfPermission(
            decodeText(byteArrayOf(), 29),
        ) == PackageManager.PERMISSION_GRANTED

        getConfig().error(NativeStringDecoder.staticDecodeString(byteArrayOf(), 178) + hasPermission)

        // When granted, it goes straight to settings; otherwise it asks with request code 101,
        // which onRequestPermissionsResult matches.
        if (hasPermission) {
            launchSettings(requireContext())
        } else {
            requestPermissions(arrayOf(), 101)
        }
    }

    private fun checkPermissionState() {
        val result = WallpaperChecker.isLiveWallpaperOwnedByApp(
            requireContext(),
        )

        getConfig().error(decodeText(byteArrayOf(), 237) + result)

        // A live wallpaper already owned by the app needs no further steps, so the fragment closes
        // at once.
        if (!result) {
            requestPermission()
        } else {
            removeFragment()
        }
    }

    /**
     * Passes this app's ChargeWallpaperService component as an extra, records an analytics event,
     * then arms returnedFromSettings so the next onResume closes the fragment.
     */
    private fun launchSettings(context: Context) {
        val intent = Intent(decodeText(byteArrayOf(), 1))
        val componentName = ComponentName(context, ChargeWallpaperService::class.java)
        intent.putExtra(NativeStringDecoder.staticDecodeString(byteArrayOf(), 252), componentName)
        context.startActivity(intent)
        AnalyticsEvents.sendEventNoData01()
        returnedFromSettings.set(true)
        getConfig().error(decodeText(byteArrayOf(), 220))
    }

    private val viewModelLazy = lazy { IntViewModel(this) }
    private val viewModel by viewModelLazy

    /**
     * Delegates to the view model with this fragment; the -2 from removeFragment reaches
     * subscribers through the same view model.
     */
    fun observePermission(manager: FragmentManager, tag: String): Observable<Int> {
        return viewModel.addFragment(manager, tag, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            101 -> {
                // Any result other than PERMISSION_DENIED counts as granted; all() is true for an
                // empty grantResults, so that case also goes to launchSettings.
                val result = grantResults.all { it != PackageManager.PERMISSION_DENIED }
                getConfig().error(decodeText(byteArrayOf(), 213) + result)
                if (!result) {
                    Toast.makeText(
                        requireContext(),
                        decodeText(byteArrayOf(), 193),
                        Toast.LENGTH_SHORT,
                    ).show()
                    removeFragment()
                } else {
                    launchSettings(requireContext())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the screen opened by launchSettings: close this fragment.
        if (returnedFromSettings.compareAndSet(true, false)) {
            getConfig().error(NativeStringDecoder.staticDecodeString(byteArrayOf(), 60))
            removeFragment()
        }

        // On the first resume the flag is still false, so only this block runs.
        if (firstResume) {
            checkPermissionState()
            firstResume = false
        }
    }

    override val layoutRes: Int get() = 0

    override fun clearViewCache() {
    }

    override fun onViewReady() {
    }
}
