package app.databinding.layout.viewmodel


/** The view model the binding pages hand to their base fragment (the reward pages' activity takes it as its state view model). */
abstract class BaseViewModel : app.charge.ui.base.BaseViewModel()
