/*
 * Builds ItemsViewModel for ViewModelProvider, each with a new ContentRepository; it rejects any
 * other requested class with an exception.
 */
package app.items.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.page.fetch.ContentRepository
import com.x.q.NativeStringDecoder

// Factory to supply required dependencies to ItemsViewModel
class ItemsViewModelFactory
    : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is ItemsViewModel or a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ItemsViewModel::class.java)) {
            // T is erased, so the cast is unchecked; the check above makes it hold.
            @Suppress("UNCHECKED_CAST")
            return ItemsViewModel(
                ContentRepository()
            ) as T
        }
        throw IllegalArgumentException(NativeStringDecoder.decodeString(byteArrayOf(), 241))
    }
}
