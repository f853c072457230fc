/*
 * Shows a fragment in a container with one transaction. An already added fragment is only
 * unhidden; otherwise it replaces the container's contents, with a tag only when a non-empty one
 * is given, and the commit does not throw after state is saved.
 */
package app.databinding.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentHelper {

    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        fragmentManager.beginTransaction().apply {
            if (fragment.isAdded) show(fragment)
            else {
                if (tag.isEmpty()) replace(containerId, fragment)
                else replace(containerId, fragment, tag)
            }
        }.commitAllowingStateLoss()
    }

}
