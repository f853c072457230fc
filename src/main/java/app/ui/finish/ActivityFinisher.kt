/*
 * Finishes the owner fragment's activity when called as a function.
 */
package app.ui.finish

class ActivityFinisher(val owner: MainListFragment) : () -> Unit {
    override fun invoke() {
        owner.requireActivity().finish()
    }
}
