/*
 * Used as a click handler: passes the view's context and a natively decoded string to
 * savePreference.
 */
package app.battery.health.ui

import android.view.View
import app.ui.util.savePreference
import com.x.q.NativeStringDecoder

object ContextRouteAction : Function1<View, Unit> {
    override fun invoke(it: View) {
        savePreference(it.context, NativeStringDecoder.decodeString(byteArrayOf(), 7))
    }
}
