/*
 * A FragmentObservable of Int whose getResult always returns 0.
 */
package app.dialog

import androidx.lifecycle.LifecycleOwner

class IntViewModel : FragmentObservable<Int> {
    constructor() : super()
    constructor(owner: LifecycleOwner) : super(owner)
    override fun getResult(): Int {
        return 0
    }

}
