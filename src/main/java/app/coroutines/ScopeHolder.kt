/*
 * Holds an optional Job that starts as null, and a MainScope created on the first read of scope
 * and reused afterwards.
 */
package app.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

class ScopeHolder {
    var job: Job? = null
    val scope by lazy { MainScope() }
}
