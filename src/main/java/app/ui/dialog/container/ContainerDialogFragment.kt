/*
 * Shows a full-screen dialog that hosts one page chosen by route. Once the activity is created, it
 * reads title, url and subtitle from the arguments and sets the toolbar title. It then asks
 * RouteNavigator for a fragment built from those values and adds it to the binding's container
 * through the child fragment manager. The toolbar's navigation button dismisses the dialog, and
 * every dismissal reports result code 1.
 */
package app.ui.dialog.container

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.core.viewmodel.BaseFragment
import app.databinding7.databinding.DialogBinding
import app.dialog.BaseDialogFragment2
import app.navigation.web.RouteNavigator
import app.res.about.StatusBarHelper
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class ContainerDialogFragment : BaseDialogFragment2() {

        /**
         * This is set only in createBinding, and reading it earlier throws
         * UninitializedPropertyAccessException, so onActivityCreated relies on createBinding
         * having run first.
         */
        private lateinit var binding: DialogBinding

        @JvmField
        var title: String = ""
        @JvmField
        var url: String = ""
        @JvmField
        var subtitle: String? = ""

        companion object {
            @JvmField
            val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 108)
            private fun dismissOnClick(containerDialog: ContainerDialogFragment, view: View) =
                containerDialog.dismiss()
            /**
             * Returns a fragment with no arguments, so the fields fall into the case noted in
             * onActivityCreated unless arguments are set before it runs.
             */
            @JvmStatic
            fun newInstance(): ContainerDialogFragment =
                ContainerDialogFragment()
        }

        /**
         * The !! turns a missing drawable into a NullPointerException rather than a null
         * background.
         */
        override fun getDialogBackground(): Drawable =
            ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!

        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
            binding = DialogBinding.inflate(inflater, container, false)
            return binding
        }

        /**
         * -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
         */
        override fun getDialogWidth() = -1

        override fun getDialogHeight() = -1

        override fun getTheme() = R.style.tk5

        override fun getBindingVariable() = 49

        override fun onActivityCreated(mSavedInstanceState: Bundle?) {
            super.onActivityCreated(mSavedInstanceState)

            val mWindow = this.dialog?.window
            mWindow?.let {
                StatusBarHelper.setTransparentBars(it)
            }
            val mainPage: BaseFragment

            // Without arguments these become the text "null"
            title = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 57), "").toString()
            url = arguments?.getString(app.util.crypto.decodeText(byteArrayOf(), 239), "").toString()
            subtitle = arguments?.getString(app.util.crypto.decodeText(byteArrayOf(), 146), "").toString()
            binding.toolbar.setTitle(title)
            // The listener ignores the clicked view and only dismisses this dialog.
            binding.toolbar.setNavigationOnClickListener { view ->
                dismissOnClick(this@ContainerDialogFragment, view)
            }
            mainPage = RouteNavigator.openFragment(this.requireContext(), RouteNavigator.RouteParams(url, title, extra = subtitle ?: ""))

            // The child manager ties the hosted page to this dialog's lifecycle. commit() is
            // asynchronous, so the page attaches on a later pass, and it throws if state was
            // already saved.
            val ft = this.getChildFragmentManager().beginTransaction()
            ft.add(binding.fragmentContainer.id, mainPage, app.util.crypto.decodeText(byteArrayOf(), 25))
            ft.commit()
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // This runs after the base dismissal handling, whichever way the dialog was closed.
            setResultCode(1)
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
