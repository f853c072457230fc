/*
 * Builds the single view model this screen uses, backed by a new ChargeItemSource, for
 * ViewModelProvider.
 */
package app.charge.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.charge.options.ChargeItemSource
import com.x.q.NativeStringDecoder

class ChargeViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts SettingsItemViewModel or any supertype such as ViewModel; any
        // other requested class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SettingsItemViewModel::class.java)) {
            throw IllegalArgumentException(NativeStringDecoder.decode(byteArrayOf(), 250))
        }
        @Suppress("UNCHECKED_CAST")
        return SettingsItemViewModel(ChargeItemSource()) as T
    }
}
