package app.common.ui.viewmodel

/** The pages' shared view-model base, under the name these pages import. */
typealias BaseViewModel = app.charge.ui.base.BaseViewModel

/** The view model of a page that only hosts other pages (its frames, a banner): no state of its own. */
class BannerViewModel : BaseViewModel()
