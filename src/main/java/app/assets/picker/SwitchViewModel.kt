package app.assets.picker

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The debug pages' view model, the variable of their title and switch bindings (the title binding calls none of its members). */
class SwitchViewModel : ViewModel() {

    /** The switch page's checkbox state, which its binding shows and writes back. */
    val checkedLiveData = MutableLiveData<Boolean>()

    // The page that would react to these clicks is the left-out SummaryFragment; no caller says what they do.
    fun onClick(view: View) {}

    fun onFirstClick() {}

    fun onSecondClick() {}
}
