package ad.feed.view

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PangleStartTest {

    @Test
    fun theSdkStartsOnceAndIsTriedAgainAfterAFailedStart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val results = mutableListOf<String>()
        val callback = object : AdSdkWrapper.InitCallback {
            override fun onSuccess() {
                results += "ok"
            }

            override fun onFail(errCode: Int, message: String?) {
                results += "fail"
            }
        }

        AdSdkWrapper.start(app, "", callback)
        shadowOf(Looper.getMainLooper()).idle()
        AdSdkWrapper.start(app, "5001121", callback)
        shadowOf(Looper.getMainLooper()).idle()
        AdSdkWrapper.start(app, "5001121", callback)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("fail", "ok"), results)
    }
}
