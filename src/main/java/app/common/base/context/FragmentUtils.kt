/*
 * Gives access to the Application held by AppContextHolder and shows a fragment in a container,
 * reusing what the FragmentManager already holds there.
 */
package app.common.base.context

import app.core.viewmodel.AppContextHolder
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.util.FragmentHelper

object FragmentUtils {

    fun getApplication(): Application = AppContextHolder.application

    fun replaceFragment(fm: FragmentManager, fragmentId: Int, fragment: Fragment?) {
        // The fragment already attached to fragmentId wins; the argument is used only when the
        // container is empty, and nothing is shown if both are null.
        var existingFragment = fm.findFragmentById(fragmentId)
        existingFragment = existingFragment ?: fragment ?: null

        if (existingFragment != null) {
            FragmentHelper.showFragment(fm, existingFragment, fragmentId)
        }
    }
}
