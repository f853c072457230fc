/*
 * Runs FragmentManager transactions that show, replace or remove a fragment in a container,
 * logging each request through JsonLogger first. replaceFragment hands off to
 * showOrReplaceFragment with no animations. Every transaction is committed with
 * commitAllowingStateLoss, so it can run after state is saved, but the change is lost if the
 * activity is later restored.
 */
package app.util3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.log.format.JsonLogger
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object FragmentUtils {
    @JvmField
    val tag = decodeText(byteArrayOf(), 225)

    fun showOrReplaceFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        JsonLogger.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 29),
            TextHelper.appendIntToString(byteArrayOf(), 184, StringBuilder().append(decodeText(byteArrayOf(), 164)).append(fragment), containerId)
        )
        val fragmentTransaction = fragmentManager.beginTransaction()
        // A fragment that is already added is only shown, so the container id and tag are not
        // used. Otherwise replace removes whatever fragments occupy the container before adding
        // this one.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else if (tag.isEmpty()) {
            fragmentTransaction.replace(containerId, fragment)
        } else {
            fragmentTransaction.replace(containerId, fragment, tag)
        }
        // Animations are set only when both ids are non-zero; passing just one means no custom
        // animation.
        if (enterAnim != 0 && exitAnim != 0) {
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        JsonLogger.info(
            decodeText(byteArrayOf(), 126),
            TextHelper.appendIntToString(byteArrayOf(), 64, StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 149)).append(fragment), containerId)
        )
        showOrReplaceFragment(fragmentManager, fragment, containerId, tag, 0, 0)
    }

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        JsonLogger.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 158), decodeText(byteArrayOf(), 233) + fragment
        )
        val fragmentTransaction = fragmentManager.beginTransaction()
        // A fragment that is not added is skipped, and no transaction is committed.
        if (fragment.isAdded) {
            fragmentTransaction.remove(fragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}
