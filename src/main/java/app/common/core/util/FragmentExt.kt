package app.common.core.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.base.context.FragmentUtils

/** Shows [fragment] in the container [containerId] of this manager (the one already there stays). */
fun FragmentManager.replaceFragment(containerId: Int, fragment: Fragment) =
    FragmentUtils.replaceFragment(this, containerId, fragment)
