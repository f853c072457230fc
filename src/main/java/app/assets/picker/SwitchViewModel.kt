package app.assets.picker

import androidx.lifecycle.ViewModel

/** The debug pages' view model, the variable of their title and switch bindings (the title binding calls none of its members). */
class SwitchViewModel : ViewModel()
