package app.ui.base

import androidx.fragment.app.Fragment

/** Fragment base of the binding fragments (app.ui.binding3.BaseBindingFragment). */
abstract class AdBase : Fragment()
