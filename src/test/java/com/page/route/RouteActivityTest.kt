package com.page.route

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core.viewmodel.BaseFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The route host, started through its manifest entry, shows the page at its route.
@RunWith(RobolectricTestRunner::class)
class RouteActivityTest {

    class RoutedPage : BaseFragment()

    @Test
    fun theRouteHostShowsThePageAtItsRoute() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the route's path is a hidden string: its stand-in text is the path the page is put at
        val path = NativeStringDecoder.decodeString(byteArrayOf(), 129)
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.FRAGMENT, RoutedPage::class.java, path, "", -1, Int.MIN_VALUE)
        })
        val intent = Intent(app, RouteActivity::class.java)
        assertTrue(app.packageManager.queryIntentActivities(intent, 0).isNotEmpty())

        val host = Robolectric.buildActivity(RouteActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.findFragmentById(android.R.id.content) is RoutedPage)
        assertTrue(host.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
    }
}
