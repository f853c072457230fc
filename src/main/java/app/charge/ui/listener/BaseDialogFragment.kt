/*
 * Gives fragments the same loading dialog as the activity base, runs initView before initData when
 * the parent calls init, and runs the hidden-changed task whenever visibility flips.
 */
package app.charge.ui.listener

import android.content.DialogInterface
import android.view.KeyEvent
import app.core.viewmodel.BaseFragment
import app.ui.dialog.MessageDialog

abstract class BaseDialogFragment : BaseFragment() {
    /**
     * requireContext throws if the first use comes while the fragment is detached.
     */
    private val loadingDialog by lazy { MessageDialog(requireContext()) }

    private fun isBackKeyDown(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && event!!.repeatCount == 0
    }

    fun showLoading(message: String = "") {
        loadingDialog.setMessage(message)
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    fun dismissLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    abstract fun initView()
    abstract fun initData()

    override fun init() {
        initView()
        initData()
    }

    override fun clearViewCache() {
        return
    }

    fun setLoadingCancelable(cancelable: Boolean) {
        // Back is consumed whatever cancelable says; only touches outside follow the flag.
        loadingDialog.setOnKeyListener(::isBackKeyDown)
        loadingDialog.setCanceledOnTouchOutside(cancelable)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The task runs on the calling thread on each change.
        hiddenChangedTask().run()
    }

    override fun onStop2() {
    }
}
