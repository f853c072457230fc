/*
 * View model for WebFragment, supplied through its own factory.
 */
package app.web.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.crypto.decodeText
import app.viewmodel.BaseViewModel

class WebViewModel: BaseViewModel(){
    class WebViewModelFactory: ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // True for WebViewModel or any supertype such as ViewModel; every other class gets
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(WebViewModel::class.java))
                return WebViewModel() as T
            throw IllegalArgumentException(decodeText(byteArrayOf(), 158))
        }
    }
}
