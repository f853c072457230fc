/*
 * Shows and hides the soft keyboard through the system InputMethodManager, fetched from the
 * application context on each call. Showing first makes the view focusable and focused, asks for
 * input, and also issues a forced toggle; a result receiver toggles again if the input method
 * reports it stayed or became hidden. Hiding works on a window token, so hideWindowKeyboard needs
 * a focused view and inserts a hidden tagged EditText into the decor view when none exists.
 */
package app.util3

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.util.crypto.decodeText

object KeyboardHelper : Any() {
    fun showKeyboard(view: View) {
        showSoftInput(view, 0)
    }

    fun toggleKeyboard() {
        val inputMethodManager = getInputMethodManager()
        inputMethodManager?.let { it.toggleSoftInput(0, 0) }
    }

    fun hideKeyboard(activity: Activity) {
        hideWindowKeyboard(activity.window)
    }

    fun hideKeyboardFromView(view: View) {
        val inputMethodManager = getInputMethodManager()
        if (inputMethodManager == null) {
            return
        } else {
            val iBinder = view.windowToken
            inputMethodManager.hideSoftInputFromWindow(iBinder, 0)
            return
        }
    }

    fun hideWindowKeyboard(window: Window) {
        var currentFocus: View? = window.currentFocus
        if(currentFocus == null) {
            // Looks up a view by tag in the decor view before creating a new holder.
            currentFocus = window.decorView.findViewWithTag<View>(decodeText(byteArrayOf(), 4))
            if (currentFocus == null) {
                // Without a focused view, a hidden tagged EditText serves as the focus holder
                currentFocus = EditText(window.context).apply {
                    this.tag = decodeText(byteArrayOf(), 150)
                }
                (window.decorView as ViewGroup).addView(currentFocus, 0, 0)
            }
            // Focus is requested only in this branch; a view that already has focus is used as it
            // is.
            currentFocus.requestFocus()
        }
        hideKeyboardFromView(currentFocus)
    }

    fun showSoftInput(view: View, flags: Int) {
        val inputMethodManager = getInputMethodManager()
        if (inputMethodManager == null) {
            return
        } else {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            val handler = Handler()
            inputMethodManager.showSoftInput(view, flags, object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    // The handler posts to the calling thread's Looper; RESULT_UNCHANGED_HIDDEN or
                    // RESULT_HIDDEN means the keyboard is not showing, so it is toggled open.
                    if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                        toggleKeyboard()
                    }
                }
            })
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun forceShowKeyboard() {
        val inputMethodManager = getInputMethodManager()
        if(inputMethodManager == null) {
            return
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun getInputMethodManager(): InputMethodManager? {
        val systemService = AppContext.application.getSystemService(decodeText(byteArrayOf(), 213))
            ?: throw NullPointerException(decodeText(byteArrayOf(), 161))
        return systemService as InputMethodManager
    }
}
