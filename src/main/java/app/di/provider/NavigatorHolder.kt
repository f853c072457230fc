/*
 * Keeps one process-wide nullable ListState; binding stores it before triggering a navigation
 * call, and clearing just resets it to null.
 */
package app.di.provider

import app.charge.ui.model.ListState
import com.x.q.ksPA
import oOO00Oo.oOoOO00o.ooOoOooo.ooOoOooo.oOO00Oo.ooOoOooo

object NavigatorHolder
{
    var navigator: ListState? = null

    fun bindNavigator(state: ListState)
    {
        navigator = state

        ooOoOooo.o0Oo0ooo()
            .ooOoOooo(ksPA.ooOoOooo(byteArrayOf(), 36))
            .navigation()
    }

    fun clearNavigator()
    {
        navigator = null
    }
}
