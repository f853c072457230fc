package app.charge.ui.binder

// The clean list's group row, as page 10's step screen names it.
typealias ChargeOptionBinder = app.ui.adapter4.ChargeTypeAdapter
