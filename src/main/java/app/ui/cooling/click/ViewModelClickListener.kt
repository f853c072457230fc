/*
 * Click listener that pushes true into the held object's isLoading action, when that action is
 * set.
 */
package app.ui.cooling.click

class ViewModelClickListener constructor(private val viewModel: ListFragment) :
    android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        viewModel.isLoading?.accept(true)
    }
}
