/*
 * Creates the ChargeViewModel for both fragments' activity-scoped providers. isAssignableFrom
 * accepts ChargeViewModel or any of its supertypes; any other requested class makes create throw
 * IllegalArgumentException.
 */
package app.charge.ui.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.charge.feature.result.viewmodel.ChargeViewModel
import com.x.q.NativeStringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChargeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ChargeViewModel() as T
        }
        throw IllegalArgumentException(NativeStringDecoder.decodeString(byteArrayOf(), 44))
    }
}
