/*
 * Calls the fragment's onLastItem with true when pos is at or past the last index, for example at
 * pos 4 of a 5-item list.
 */
package app.charge.ui.progress

import app.util.action.TripleAction

class ScrollEndListener(private val owner: EpisodeListFragment) : TripleAction<List<*>,Int,Any?> {

    override fun accept(f: List<*>, pos: Int, obj: Any?) {
        if(pos >= f.size -1 ){
            owner.onLastItem?.accept(true)
        }

    }
}
