package app.dialog3

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Tells the user that a permission was denied for good ([title], [message]); closing it answers the request's
 * callback with false, since the permission is still not held.
 */
class ActionDialogFragment : DialogFragment() {

    private var title: String = ""
    private var message: String = ""
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke(false)
        callback = null
    }

    /** [source] names who asked (the activity or the fragment manager). */
    fun show(manager: FragmentManager, tag: String, source: String) {
        show(manager, tag)
    }

    companion object {
        fun newInstance(title: String, message: String, callback: (Boolean) -> Unit): ActionDialogFragment =
            ActionDialogFragment().also {
                it.title = title
                it.message = message
                it.callback = callback
            }
    }
}
