/*
 * Lets the lifecycle ViewModel provider build PageViewModel through a nested factory, which builds
 * one only when the requested class is PageViewModel or a supertype of it.
 */
package app.databinding2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseViewModel
import app.util.crypto.Base64Xor as Base64XorKt

class PageViewModel : BaseViewModel() {
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PageViewModel::class.java)) {
                return PageViewModel() as T
            }
            // Any other requested class is rejected with an exception whose message comes from
            // decoded text.
            throw IllegalArgumentException(Base64XorKt.decodeText(byteArrayOf(), 253))
        }
    }
}
