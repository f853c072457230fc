/*
 * Builds ViewModels for a ViewModelProvider by testing the requested class against a fixed
 * sequence of types and creating the first match with its no-argument constructor. The new
 * instance is cast to T without a check, and a class that matches no branch causes an exception.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates the app's ViewModels from their class.
 * Implements [ViewModelProvider.Factory].
 */
class SpeedViewModelFactory : ViewModelProvider.Factory {
    /**
     * Creates the requested ViewModel ([T]) registered in the factory.
     * Uses reflection-like checks (`isAssignableFrom`) to decide which ViewModel to instantiate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried from top to bottom, and isAssignableFrom also accepts a requested
        // class that is a supertype of the listed type, so such a request gets the first listed
        // subtype.
        return when {
            modelClass.isAssignableFrom(AdContext::class.java) -> {
                AdContext()
            }
            modelClass.isAssignableFrom(ChargeRepository::class.java) -> {
                ChargeRepository()
            }
            modelClass.isAssignableFrom(AdViewHolder::class.java) -> {
                AdViewHolder()
            }
            modelClass.isAssignableFrom(SpeedViewModel::class.java) -> {
                SpeedViewModel()
            }
            modelClass.isAssignableFrom(ApiClientFactory::class.java) -> {
                ApiClientFactory()
            }
            modelClass.isAssignableFrom(ApiClientFactory::class.java) -> {
                ApiClientFactory()
            }
            modelClass.isAssignableFrom(Transaction2::class.java) -> {
                Transaction2()
            }
            modelClass.isAssignableFrom(ConnectionViewModel::class.java) -> {
                ConnectionViewModel()
            }
            else -> {
                // Any class not matched above ends here, and the exception message ends with the
                // requested class's name.
                throw IllegalArgumentException(app.util.crypto.decodeText(byteArrayOf(), 76) + modelClass.name)
            }
        } as T
    }
}
