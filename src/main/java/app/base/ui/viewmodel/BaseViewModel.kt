package app.base.ui.viewmodel

/** The pages' shared view-model base and the hosting pages' view model, under the names these pages import. */
typealias BaseViewModel = app.charge.ui.base.BaseViewModel

typealias BannerViewModel = app.common.ui.viewmodel.BannerViewModel
