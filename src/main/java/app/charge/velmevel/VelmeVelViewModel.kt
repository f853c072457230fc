/*
 * Holds the grid's ImageSpec list, created empty on first access.
 */
package app.charge.velmevel

import app.base.ui.viewmodel.BaseViewModel
import app.resource.spec.ImageSpec

class VelmeVelViewModel : BaseViewModel() {

    val items by lazy { arrayListOf<ImageSpec>() }

}
