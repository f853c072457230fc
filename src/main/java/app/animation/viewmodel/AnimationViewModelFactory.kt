package app.animation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AnimationViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AnimationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AnimationViewModel() as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
