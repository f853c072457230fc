/*
 * One tab of a paged screen: subclasses supply its key, id, position and fragment source, while
 * title and fragment are plain mutable fields.
 */
package app.tabs2

import androidx.fragment.app.Fragment
import app.di.provider.EventReporter
import io.reactivex.rxjava3.core.Observable

abstract class PageTabItem {
    var fragment: Fragment? = null
    var title: String = ""

    open val isEnabled: Boolean get() = true

    open val isSelectable: Boolean get() = true

    abstract val fragmentStream: Observable<Fragment>
    abstract val tabKey: String
    abstract val tabId: Int
    abstract val position: Int

    abstract fun createFragment(): Fragment?

    open fun onSelected() {
        // Selecting a tab reports its tabKey.
        EventReporter.reportMessage(tabKey)
    }

}
