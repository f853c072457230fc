package app.charge.result

import app.ui.base.BaseViewModel

/** View model of [ResultFragment]: the page reads the session config from `ConfigManager` and keeps no state here. */
class ResultViewModel : BaseViewModel()
