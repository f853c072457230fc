package app.feature.items.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.charge.ui.base.BaseStateViewModel
import app.recyclebin.model.RecycledItem
import app.util.crypto.XorCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemListViewModel(private val repository: PageRepository) : BaseStateViewModel() {

    val repositoryitems: LiveData<List<RecycledItem>> = repository.allItems
    val allItems: LiveData<List<RecycledItem>> = repository.primaryFilteredItems
    val favoriteItems: LiveData<List<RecycledItem>> = repository.secondaryFilteredItems
    /**
     * Saves an item through the repository on the IO dispatcher.
     * This is a suspend function and must be called from a coroutine.
     */
    suspend fun insertItem(item: RecycledItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertItem(item)
        }
    }

    /**
     * Passes an item to the repository on the IO dispatcher.
     */
    fun deleteItem(item: RecycledItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(item)
        }
    }

    /**
     * Clears the repository cache on the IO dispatcher.
     */
    fun refresh(item: RecycledItem) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clear()
        }
    }

    /**
     * Factory for creating ItemListViewModel with a repository dependency.
     */
    class ViewModelFactory(
        private val repository: PageRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ItemListViewModel(repository) as T
        }
    }

    fun selectItems(type: String = XorCipher.decrypt(byteArrayOf(),0x96)): LiveData<List<RecycledItem>>  {
        val result = if (type == XorCipher.decrypt(byteArrayOf(),0xAC))  {
            favoriteItems
        } else {
            allItems
        }
        return result
    }

}
