/*
 * Wraps FragmentManager transactions for one container. showFragment and navigateTo both end in
 * commitFragment, which shows a fragment that is already added and otherwise replaces the
 * container's content. removeFragment takes out a fragment that is added. Every commit uses
 * commitAllowingStateLoss, so it still runs after the host has saved its state, though the change
 * can be missing after a state restore.
 */
package app.res.about

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.net.logging.facade.Log2
import app.router.Router2
import app.util.crypto.Base64Xor as Base64XorKt
import com.x.q.NativeStringDecoder

object FragmentNavigator {
    val instance: FragmentNavigator get() = this

    @JvmField
    val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 230)

    /**
     * Logs the call and then delegates with both animation ids left at 0, so no custom animation
     * applies.
     */
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String = "") {
        Log2.warnTagged(Base64XorKt.decodeText(byteArrayOf(), 138), Base64XorKt.decodeText(byteArrayOf(), 115) + fragment + Base64XorKt.decodeText(byteArrayOf(), 174) + containerId)
        commitFragment(fragmentManager, fragment, containerId, tag)
    }

    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = "",
        enterAnim: Int = 0,
        exitAnim: Int = 0
    ) {
        Log2.warnTagged(Base64XorKt.decodeText(byteArrayOf(), 13), Base64XorKt.decodeText(byteArrayOf(), 86) + fragment + NativeStringDecoder.decodeString(byteArrayOf(), 46) + containerId)
        val transaction = fragmentManager.beginTransaction()
        // 动画需在 show/replace 之前设置才会生效
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else if (tag.isEmpty()) {
            transaction.replace(containerId, fragment)
        } else {
            transaction.replace(containerId, fragment, tag)
        }

        transaction.commitAllowingStateLoss()
    }

    fun navigateTo(fragmentManager: FragmentManager, path: String, containerId: Int) {
        // If the route gives no Fragment or gives null, the call does nothing.
        val fragment = Router2.getInstance().build(path).navigation() as? Fragment
        fragment?.let {
            showFragment(fragmentManager, it, containerId)
        }
    }

    fun removeFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        Log2.warnTagged(Base64XorKt.decodeText(byteArrayOf(), 122), Base64XorKt.decodeText(byteArrayOf(), 127) + fragment)
        fragmentManager.beginTransaction().apply {
            // For a fragment that is not added, the transaction is never committed and is dropped.
            if (fragment.isAdded) {
                remove(fragment)
                commitAllowingStateLoss()
            }
        }
    }

}
