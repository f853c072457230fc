/*
 * Calls doneCallback on its owner with true when pos reaches size minus one; an empty list fires
 * for any pos of zero or more.
 */
package app.charge.ui.progress

import app.util.action.TripleAction

class ScrollEndWatcher(private val owner: ChargeListFragment) : TripleAction<List<*>,Int,Any?> {

    override fun accept(f: List<*>, pos: Int, obj: Any?) {
        if(pos >= f.size -1 ){
            owner.doneCallback?.accept(true)
        }

    }
}
