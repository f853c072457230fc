package app.core.base.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/** A dialog whose content is the binding the subclass makes, in a window of the subclass's size and background. */
abstract class BaseDialogFragment<B : ViewDataBinding> : AppCompatDialogFragment() {

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun onDestroyContent()

    open val dialogWidth: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val dialogHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val backgroundDrawable: Drawable
        get() = ColorDrawable(Color.WHITE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateContentView(inflater, container).root

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(backgroundDrawable)
            it.setLayout(dialogWidth, dialogHeight)
        }
    }

    override fun onDestroyView() {
        onDestroyContent()
        super.onDestroyView()
    }

    fun showDialog(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }
}
