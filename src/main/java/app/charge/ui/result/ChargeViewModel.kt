package app.charge.ui.result

// The result pages' view model, as their step screens name it: the one this package's ViewModelFactory makes.
typealias ChargeViewModel = app.charge.feature.result.viewmodel.ChargeViewModel

typealias ChargeViewModelFactory = ViewModelFactory
