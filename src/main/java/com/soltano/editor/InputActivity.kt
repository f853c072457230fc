/*
 * Shows an editable text screen filled from an Intent extra, and lets the user either submit the
 * text or save it for widgets. On start it closes other tracked activities, hides both action bars
 * and asks for the keyboard after a delay. Confirm and the search keyboard action both go through
 * checkAndSubmit, which finishes the screen only when a path could be built. Save stores the text,
 * refreshes all widgets and always finishes.
 */
package com.soltano.editor

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.log.format.JsonLogger as AppLogger
import app.activity.tracker.ActivityTracker
import app.core.base.ui.InputViewModel
import app.ui.binding3.BaseBindingActivity
import app.util3.KeyboardHelper
import app.util3.StatusBarUtils
import app.core.feature.module.databinding.ActivityInputBinding
import app.dp.init.DpSdkInitializer
import app.widget.update.WidgetManager
import app.text.builder.TextHelper
import app.text.crypto.core.impl.StringDecoder
import com.app.webview.WebViewActivity
import com.huandg.charge.R
import com.qq.e.base.IBase
import com.soltano.widget.WidgetProvider
import com.x.q.NativeStringDecoder

class InputActivity : BaseBindingActivity<ActivityInputBinding, InputViewModel>(), IBase {

    /**
     * The no-argument Handler is tied to the Looper of the thread that creates the activity, so
     * the delayed keyboard call runs on that thread.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int = R.layout.pey
    override fun createViewModel(): InputViewModel = ViewModelProvider(this).get(InputViewModel::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        ActivityTracker.getInstanceLazy().finishOtherActivities(this)
        // The keyboard request runs 500 ms later, after the rest of initView has set up the bars
        // and the input text.
        handler.postDelayed({ showKeyboard(this) }, 500)

        supportActionBar?.hide()
        actionBar?.hide()
        StatusBarUtils.setTransparentBars(window)

        // 从 Intent 获取传入的文本
        val text = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 223)) ?: ""

        // 记录传入的文本
        AppLogger.debug(StringDecoder.decode(byteArrayOf(), 222), TextHelper.build(byteArrayOf(), 65, StringBuilder(), text))

        // 显示在输入框中
        binding.inputField.setText(text)
        // Puts the cursor after the last character, so "abc" gives position 3 and null text gives
        // 0.
        binding.inputField.setSelection(binding.inputField.text?.length ?: 0)
    }

    /**
     * Returns true only when buildSdkPath gives a non-empty path. A null or empty path shows a
     * short toast and returns false, so the caller keeps the screen open for editing.
     */
    private fun checkAndSubmit(): Boolean {
        val text = binding.inputField.text.toString()
        val sdkPath = DpSdkInitializer.buildSdkPath(text)


        return if (sdkPath.isNullOrEmpty()) {
            Toast.makeText(this, NativeStringDecoder.decode(byteArrayOf(), 204), Toast.LENGTH_SHORT).show()
            false
        } else {
            // The raw text and the derived path are passed on together with the fixed value 2.
            WebViewActivity.Starter.start(this, text, sdkPath, 2)
            true
        }
    }

    // 保存文本并更新 Widget
    private fun saveText() {
        val text = binding.inputField.text.toString()
        // The text is stored before widgets are updated, so the refresh runs after the new value
        // is in place.
        WidgetProvider.store(text)
        WidgetManager.updateAllWidgets()

    }

    override fun initData() {}

    override fun initListeners() {
        // Each listener hands the activity to a companion function rather than using the lambda's
        // receiver.
        binding.confirmButton.setOnClickListener { view -> onConfirmClick(this, view) }
        binding.saveButton.setOnClickListener { view -> onSaveClick(this, view) }
        binding.inputField.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(this, view, actionId, event)
        }
    }

    companion object {
        @JvmField
        val STRING_CONSTANT = NativeStringDecoder.decode(byteArrayOf(), 253)

        private fun showKeyboard(activity: InputActivity) {
            KeyboardHelper.showKeyboard(activity.binding.inputField)
        }

        private fun onConfirmClick(activity: InputActivity, view: View) {
            if (activity.checkAndSubmit()) {
                activity.finish()
            }
        }

        /**
         * Save does no validation and finishes the screen in every case.
         */
        private fun onSaveClick(activity: InputActivity, view: View) {
            activity.saveText()
            activity.finish()
        }

        /**
         * Only IME_ACTION_SEARCH is consumed. It returns true even when submission fails, so the
         * keyboard's default handling is skipped. Every other action returns false and is left to
         * the system.
         */
        private fun onEditorAction(activity: InputActivity, view: android.widget.TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
            return if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                if (activity.checkAndSubmit()) {
                    activity.finish()
                }
                true
            } else {
                false
            }
        }
    }
}
