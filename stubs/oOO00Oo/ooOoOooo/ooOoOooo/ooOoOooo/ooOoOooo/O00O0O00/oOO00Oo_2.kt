// Stand-in for the shrunk name of BaseRecyclerViewAdapterHelper's row-click listener (outside library, served as
// io.github.cymchad:BaseRecyclerViewAdapterHelper); the quick adapter's stand-in hands its rows' clicks to it.
package oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.O00O0O00

import android.view.View
import oOO00Oo.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo.oOO0OOoo_2

interface oOO00Oo_2 {
    fun ooOoOooo(adapter: oOO0OOoo_2<*, *>, view: View, position: Int)
}
