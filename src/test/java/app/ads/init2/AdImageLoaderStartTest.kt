package app.ads.init2

import android.app.Application
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.image.loader.impl2.ImageRequestBuilder
import com.huandg.charge.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The start's ad module hands the image entry point its loader: a request is served (the default
// loader declines every request) and the view gets an image.
@RunWith(RobolectricTestRunner::class)
class AdImageLoaderStartTest {

    @Test
    fun afterTheStartImageRequestsAreServed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val view = ImageView(app)

        assertTrue(ImageRequestBuilder.getInstance().loadIntoView(view, R.mipmap.q8l))
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(view.drawable)
    }

    @Test
    fun anImageAskedForWithTheDefaultSizesIsShown() {
        val view = ImageView(ApplicationProvider.getApplicationContext<Application>())

        assertTrue(ImageRequestBuilder.getInstance().loadIntoViewWithSize(view, R.mipmap.q8l)) // no corner radius
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(view.drawable)
    }
}
