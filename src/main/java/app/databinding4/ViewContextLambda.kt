package app.databinding4

import android.view.View
import app.ui.util.savePreference
import com.x.q.NativeStringDecoder

/**
 * Click handler that saves a decoded preference value through the clicked view's context.
 */
object ViewContextLambda : (View) -> Unit {
    override operator fun invoke(view: View) {
        view.context.savePreference(NativeStringDecoder.decodeString(byteArrayOf(), 161))
    }
}
