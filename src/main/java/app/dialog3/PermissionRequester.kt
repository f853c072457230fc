package app.dialog3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for the storage permissions a charge page needs, answering through a callback. */
object PermissionRequester {

    private val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    fun isGranted(context: Context): Boolean =
        PERMISSIONS.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun requestPermission(context: Context, callback: (Boolean) -> Unit) {
        if (context is FragmentActivity) requestActivityPermissionWithTag(context, "", callback)
        else callback(isGranted(context))
    }

    // The request runs in a headless fragment added under [tag]; it removes itself once answered.
    fun requestActivityPermissionWithTag(activity: FragmentActivity, tag: String, callback: (Boolean) -> Unit) {
        if (isGranted(activity)) {
            callback(true)
            return
        }
        val fragment = RequestFragment()
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var callback: ((Boolean) -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            callback?.invoke(result.values.all { it })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) launcher.launch(PERMISSIONS)
        }
    }
}
