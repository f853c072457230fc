package com.app.webview

import android.app.Application
import android.appwidget.AppWidgetManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.huandg.charge.R
import com.soltano.widget.WidgetProvider
import app.widget.update.WidgetManager
import app.web.BrowserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * With a note on the widget, its open button starts the in-app browser. The page's address and title travel
 * under hidden extra names that differ between sender and reader, so the browser, given no title, closes: the job
 * runs that far.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetBrowserTest {

    @Test
    fun widgetOpenButtonStartsTheBrowserPage() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetProvider::class.java, R.layout.ms4)
        WidgetProvider.store("weather")
        WidgetManager.updateAllWidgets()

        widgets.getViewFor(id).findViewById<ImageView>(R.id.x84).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, open.component!!.className)

        val page = Robolectric.buildActivity(WebViewActivity::class.java, open).setup().get()
        assertTrue(page.isFinishing)
    }

    @Test
    fun browserSettingsDoNotLetASecurePageLoadPlainHttpScripts() {
        val webView = WebView(ApplicationProvider.getApplicationContext<Application>())
        BrowserViewModel().configureSettings(webView)
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.settings.mixedContentMode)
    }
}
