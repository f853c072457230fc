package app.text.input.keyboard

import android.view.View
import app.util3.KeyboardHelper

/** Shows the soft keyboard for [view] (posted after the view takes focus). */
class KeyboardRunnable(private val view: View) : Runnable {
    override fun run() = KeyboardHelper.showKeyboard(view)
}
