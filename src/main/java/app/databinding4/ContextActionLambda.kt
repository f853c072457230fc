/*
 * Click handler that saves a decoded preference value through the clicked view's context.
 */
package app.databinding4

import android.view.View
import app.ui.util.savePreference
import app.util.crypto.decodeText

object ContextActionLambda : (View) -> Unit {
    override operator fun invoke(view: View) {
        view.context.savePreference(decodeText(byteArrayOf(), 175))
    }
}
