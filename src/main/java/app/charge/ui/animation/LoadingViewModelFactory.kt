/*
 * Gives a LoadingViewModel, built with a new AdSequenceController, for any requested class it can
 * be assigned to; any other class throws IllegalArgumentException.
 */
package app.charge.ui.animation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ads.gate.AdSequenceController
import com.x.q.NativeStringDecoder

class LoadingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoadingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoadingViewModel(AdSequenceController()) as T
        }
        throw IllegalArgumentException(NativeStringDecoder.decodeString(
            byteArrayOf(),
            238
        ))
    }
}
