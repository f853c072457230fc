/*
 * Delivers clicks from a view to a listener or lambda by subscribing to a click observable and
 * dropping repeat clicks that arrive too soon.
 */
package app.charge.ui.binding

import android.view.View
import app.databinding.layout.rxbinding.view.ViewClickEventObservable as ClickObservable
import java.util.concurrent.TimeUnit

object ClickUtils {

    // Only the first click within each 500 ms window is delivered.
    fun setThrottledClickListener(view: View, listener: View.OnClickListener) {
        ClickObservable(view)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                listener.onClick(view)
            }
    }

    /**
     * Throttles the same way as above. For clicks at 0, 200 and 600 ms, the action runs at 0 and
     * 600.
     */
    fun setThrottledClick(view: View, action: (View) -> Unit) {
        ClickObservable(view)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                action(view)
            }
    }
}
