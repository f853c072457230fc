package app.viewmodel

import app.download.model.ItemDetails

/** The entry a clean run is at, as its page names it by its title. */
class AdStatusHelper(private val details: ItemDetails) {

    fun getTitle(): String = details.title
}
