package app.databinding.layout.viewmodel

import androidx.lifecycle.ViewModel

/** The view model the binding pages hand to their base fragment. */
abstract class BaseViewModel : ViewModel()
