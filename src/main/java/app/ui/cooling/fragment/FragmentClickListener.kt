/*
 * Click listener that, inside AdFrequencyGate.runTracked, passes true to the fragment's
 * resultCallback if one is set.
 */
package app.ui.cooling.fragment

import ad.lifecycle.AdFrequencyGate

class FragmentClickListener constructor(private val fragment: CoolingFragment) :
    android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        AdFrequencyGate.runTracked { fragment.resultCallback?.accept(true) }
    }

}
