/*
 * Holds a single shared loading flag, published as read-only LiveData that starts as false.
 */
package app.ui.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.x.q.NativeStringDecoder
import java.util.ArrayList
import java.util.WeakHashMap

class LoadingState private constructor() {

    init {
        ArrayList<Any>()
        WeakHashMap<Any, Any>()
    }

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    companion object {
        /**
         * The lazy delegate itself is exposed, so callers read instance.value, which builds the
         * object on first use.
         */
        val instance = lazy {
            LoadingState()
        }

        init {
            NativeStringDecoder.decodeString(byteArrayOf(), 142)
        }
    }
}
