package app.charge.ui.status

import androidx.lifecycle.ViewModel

/** The background settings page's view model, shared with its activity; the page reads none of its state yet. */
class BackgroundSettingsViewModel : ViewModel()
