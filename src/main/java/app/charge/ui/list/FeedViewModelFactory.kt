/*
 * Builds SearchViewModel with a new ResultFetcher for ViewModelProvider and rejects every other
 * requested class with IllegalArgumentException.
 */
package app.charge.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.page.fetch.ResultFetcher
import app.util.crypto.text.decode.decodeText

/**
 * SearchViewModel 的显式工厂
 */
class FeedViewModelFactory :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(
                SearchViewModel::class.java
            )
        ) {
            // The cast holds because the check above proved that T is a supertype of
            // SearchViewModel.
            @Suppress("UNCHECKED_CAST")
            return SearchViewModel(
                ResultFetcher()
            ) as T
        }
        throw IllegalArgumentException(decodeText(byteArrayOf(), 54))
    }
}
