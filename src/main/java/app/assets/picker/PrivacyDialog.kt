package app.assets.picker

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.module.ModuleMarker
import app.router.ServiceRegistry

/** Shows the privacy dialog registered as the app's [ModuleMarker] service over [activity]. */
class PrivacyDialog(private val activity: FragmentActivity) : Runnable {

    override fun run() {
        val dialog = ServiceRegistry.load(ModuleMarker::class.java).get() as? DialogFragment ?: return
        dialog.show(activity.supportFragmentManager, dialog.javaClass.name)
    }
}
