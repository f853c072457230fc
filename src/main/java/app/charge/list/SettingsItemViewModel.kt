package app.charge.list

// The tool list's view model, as the list screens name it
typealias SettingsItemViewModel = app.charge.feature.home.tools.shortcut.list.ToolListViewModel
