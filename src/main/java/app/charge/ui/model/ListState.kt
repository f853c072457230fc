package app.charge.ui.model

/** The list page state that NavigatorHolder holds while a navigator is bound; its callers use only the type. */
class ListState
