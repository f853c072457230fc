package app.cache.download

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.config.PrivacyConfig
import app.cache.session.SessionCache
import app.core.net.api.service.wrapper.ApiResponse
import app.ui.model.Resource
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The speed-test step screen's steps (its page, ChildRule, is still out): the status step marks -1 when the network
// check gives nothing; the speed step downloads the address the remote settings give and reports the speed, and
// reports an error when the download fails.
@RunWith(RobolectricTestRunner::class)
class SpeedTestStepsTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        SessionCache.getInstance().itemResult.value = null
        server.shutdown()
    }

    private fun runStep(vm: SpeedTestViewModel, owner: AppCompatActivity, index: Int): Boolean? {
        var result: Boolean? = null
        val step = vm.buildDialogInfo(owner).items!![index]
        CoroutineScope(Dispatchers.Main).launch { result = step.predicate() }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }

    @Test
    fun stepsMeasureTheConfiguredDownloadAndReportAFailedOne() {
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(256 * 1024))))
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        val urls = "{\"wifi_url\":\"${server.url("/file")}\"}"
        SessionCache.getInstance().itemResult.value = ApiResponse.success(
            PrivacyConfig().apply { options = mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 248) to urls) })
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()
        val activity = controller.get()
        val vm = ViewModelProvider(activity, ViewModelFactory())[SpeedTestViewModel::class.java]

        assertEquals(true, runStep(vm, activity, 0))
        assertEquals(-1, vm.statusCode.value)

        assertEquals(true, runStep(vm, activity, 1))
        assertEquals("/file", server.takeRequest().path)
        val speed = vm.speedResult.value!!
        assertEquals(Resource.STATUS_SUCCESS, speed.status)
        assertTrue(speed.data!! > 0)

        assertEquals(true, runStep(vm, activity, 1))
        assertEquals(-1, vm.speedResult.value!!.status)
        controller.pause().stop().destroy()
    }
}
