/*
 * Inflates the layout and then runs initData once content is ready, and calls onPrepare2 after the
 * parent's onPrepare work. It also owns one loading dialog, created on first use and shared by
 * showLoading and dismissLoading.
 */
package app.charge.ui.listener

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import app.core.viewmodel.BaseStatefulActivity
import app.ui.dialog.MessageDialog

abstract class BaseDialogActivity : BaseStatefulActivity() {
    private val loadingDialog by lazy { MessageDialog(this) }

    private fun isBackKeyDown(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the first back press so the dialog stays open.
        return keyCode == KeyEvent.KEYCODE_BACK && event!!.repeatCount == 0
    }

    override fun onPrepare(bundle: Bundle?) {
        super.onPrepare(bundle)
        onPrepare2(bundle)
    }

    abstract fun onPrepare2(bundle: Bundle?)
    abstract fun getLayoutId(): Int

    open fun initData() {}

    override fun clearViewCache() {
        return
    }

    open fun inflateContentView() {
        setContentView(getLayoutId())
    }

    fun dismissLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    fun showLoading(message: String = "") {
        // The message is set on every call, so calling again while the dialog shows only changes
        // its text.
        loadingDialog.setMessage(message)
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    override fun onContentReady() {
        inflateContentView()
        initData()
    }

    fun setLoadingCancelable(cancelable: Boolean) {
        loadingDialog.setOnKeyListener(::isBackKeyDown)
        loadingDialog.setCanceledOnTouchOutside(cancelable)
    }
}
