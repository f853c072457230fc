/*
 * Activity base that, when created, passes the fragment from createConfig to
 * FragmentUtils.replaceFragment for android.R.id.content, and caches views looked up by id.
 */
package app.ui.page

import android.os.Bundle
import android.view.View
import app.core.viewmodel.BaseStatefulActivity
import app.core.viewmodel.BaseFragment as BaseStatefulFragment
import app.util3.FragmentUtils
import com.qq.e.base.IStart
import com.x.q.NativeStringDecoder

abstract class BaseFragment : BaseStatefulActivity(), IStart {

    abstract fun createConfig(): BaseStatefulFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createConfig runs on every onCreate, including when the activity is recreated.
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            createConfig(),
            android.R.id.content,
            NativeStringDecoder.decodeString(byteArrayOf(), 133)
        )
    }

    override fun onContentReady() {}

    @JvmField
    var viewCache3: MutableMap<Int, View> = LinkedHashMap()

    override fun findCachedView(id: Int): View? {
        return viewCache3.getOrPut(id) {
            // The non-local return leaves without storing anything, so an id with no view is
            // looked up again on each call.
            findViewById<View>(id) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache3.clear()
    }


}
