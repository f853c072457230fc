package app.settings.viewmodel

import app.charge.ui.base.BaseStateViewModel

/** View model of the font-scale pages (`ScaleFragment`, `ZoomFragment`): they keep their state in the fragment. */
class ScaleViewModel : BaseStateViewModel()

/** The name [SpeedViewModelFactory] makes this view model under. */
typealias AdContext = ScaleViewModel
