/*
 * Supplies ProgressViewModel with a new AdShowChecker to ViewModelProvider and rejects any other
 * requested class.
 */
package app.progress.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ads.gate.AdShowChecker
import app.util.crypto.strings.text.decodeText

class ChargeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches requests for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ProgressViewModel::class.java)) {
            return ProgressViewModel(AdShowChecker()) as T
        }
        throw IllegalArgumentException(decodeText(byteArrayOf(), 206))
    }
}
