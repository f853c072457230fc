/*
 * Hosts a fragment picked through the router. createConfig builds a route from a decoded path and
 * navigates to it. It keeps the result if that is a BaseFragment; otherwise it logs and navigates
 * a second decoded route. onCreate makes the status bar transparent once the base setup has run.
 */
package com.page.route

import android.os.Bundle
import app.ui.page.BaseFragment as FragmentHostActivity
import app.res.about.StatusBarHelper
import app.codec.text.core.impl.TextDecoder
import app.core.viewmodel.BaseFragment
import app.startup.Logger2
import app.router.launcher.Router2
import com.x.q.NativeStringDecoder

/**
 * 路由Activity
 */
class RouteActivity : FragmentHostActivity() {

    override fun createConfig(): BaseFragment {
        val fragment = Router2.getInstance().build(NativeStringDecoder.decodeString(byteArrayOf(), 129)).navigation()
        
        // 确保返回的是BaseFragment类型
        return if (fragment is BaseFragment) {
            Logger2.log(TextDecoder.decode(byteArrayOf(), 112))
            fragment
        } else {
            // 路由未返回BaseFragment时，改用备用路由
            Logger2.log(TextDecoder.decode(byteArrayOf(), 173))
            val fallbackFragment = Router2.getInstance().build(NativeStringDecoder.decodeString(byteArrayOf(), 255))
                .navigation()
            // A fallback result that is not a BaseFragment, null included, makes this cast throw
            // instead of returning.
            fallbackFragment as BaseFragment
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparentStatusBar(window)
    }
}
