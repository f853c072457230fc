package app.text.dot

import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for [view], posted once the dialog holding it is up. */
class FocusRunnable(private val view: View) : Runnable {
    override fun run() {
        view.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, 0)
    }
}
