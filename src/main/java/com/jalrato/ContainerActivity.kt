/*
 * Hosts one routed Fragment. Once content is ready, it reads a route path from the launching
 * Intent's extras and asks Router2 to build that route with the remaining extras. If the result is
 * a Fragment, it is shown in the container view. If the extras or the path are missing, or the
 * route does not yield a Fragment, the Activity pops its back stack or finishes instead.
 * Subclasses can override getContainerId to place the Fragment somewhere other than the content
 * view.
 */
package com.jalrato

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.res.about.DebugLog
import app.res.about.FragmentNavigator
import app.res.about.StatusBarHelper
import app.core.viewmodel.BaseStatefulActivity
import app.router.launcher.Router2
import app.util.crypto.text.decode.StringDecoder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

/**
 * Fragment 容器基类 Activity。
 *
 * 通过读取 Intent extras 中的路由地址与参数，将目标 Fragment 挂载到容器上。
 */
open class ContainerActivity : BaseStatefulActivity() {

    companion object {
        @JvmField
        val EXTRA_ROUTE: String = StringDecoder.decode(byteArrayOf(), 51)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparentBars(window)
        val toolbar = findViewById<Toolbar>(R.id.kpy)
    }

    /**
     * Undoes one level of navigation: a back-stack entry is popped when one exists, so the
     * Activity finishes only when nothing is stacked.
     */
    fun popBackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onContentReady() {
        val intentExtras = intent.extras
        val maybeFragment: Fragment? = if (intentExtras == null) {
            DebugLog.logInfo(
                StringDecoder.decode(byteArrayOf(), 204),
                StringDecoder.decode(byteArrayOf(), 143)
            )
            null
        } else {
            val routePath = intentExtras.getString(
                NativeStringDecoder.decode(byteArrayOf(), 191)
            )
            if (routePath == null) {
                DebugLog.logInfo(
                    NativeStringDecoder.decode(byteArrayOf(), 138),
                    StringDecoder.decode(byteArrayOf(), 245)
                )
                null
            } else {
                DebugLog.logWarning(
                    StringDecoder.decode(byteArrayOf(), 203),
                    StringDecoder.decode(byteArrayOf(), 106) + routePath
                )
                // This mutates the same Bundle that is handed to with() below, so the removed
                // entry is not forwarded to the routed target.
                intentExtras.remove(
                    StringDecoder.decode(byteArrayOf(), 13)
                )
                val navResult = Router2.getInstance()
                    .build(routePath)
                    .with(intentExtras)
                    .navigation()
                // navigation() may return a non-Fragment; as? turns that into null, which sends
                // control to popBackOrFinish.
                navResult as? Fragment
            }
        }

        DebugLog.logWarning(
            StringDecoder.decode(byteArrayOf(), 186),
            NativeStringDecoder.decode(byteArrayOf(), 163) + maybeFragment
        )

        if (maybeFragment != null) {
            FragmentNavigator.showFragment(
                fragmentManager = supportFragmentManager,
                fragment = maybeFragment,
                containerId = getContainerId()
            )
        } else {
            popBackOrFinish()
        }
    }

    /**
     * 返回 Fragment 容器的 View ID，默认使用 Activity content 视图。
     */
    open fun getContainerId(): Int = android.R.id.content
}
