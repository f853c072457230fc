/*
 * Supplies CleanViewModel to ViewModelProvider and throws IllegalArgumentException for any other
 * requested class.
 */
package app.clean.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.x.q.NativeStringDecoder

class CleanViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of CleanViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(CleanViewModel::class.java)) {
            return CleanViewModel() as T
        }
        throw IllegalArgumentException(NativeStringDecoder.decodeString(byteArrayOf(), 44))
    }
}
