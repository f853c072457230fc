package app.core.base.ui

import app.ui.base.BaseViewModel

/** The input screen's view model (com.soltano.editor.InputActivity): it holds no state of its own. */
class InputViewModel : BaseViewModel()
