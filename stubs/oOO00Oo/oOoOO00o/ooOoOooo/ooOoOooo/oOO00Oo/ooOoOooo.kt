// Stand-in for the shrunk name of ARouter's launcher (com.alibaba.android.arouter.launcher.ARouter, outside code,
// itself a stand-in in stubs/): the same router under the shrunk names its callers use.
package oOO00Oo.oOoOO00o.ooOoOooo.ooOoOooo.oOO00Oo

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class ooOoOooo private constructor() {

    /** A postcard for the page at [path]. */
    fun ooOoOooo(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val instance = ooOoOooo()

        @JvmStatic
        fun o0Oo0ooo(): ooOoOooo = instance
    }
}
