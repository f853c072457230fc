package app.net2

import app.init3.InitCallback
import app.state.AppState
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// After the app's start and the start's callback (set by the analytics init that WallpaperConfig.startObserving
// makes, which is still out, so set here), the report call gathers the device info and builds its request; the server address is a
// hidden string, so it answers a failure naming it. (The header interceptor's second header name is a hidden
// string that does not decode here, so no request gets through it.)
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Test
    fun reportGathersTheDeviceInfoThenStopsAtTheHiddenAddress() = runBlocking {
        AppState.config = InitCallback()
        val result = ApiClient.postReport()

        assertEquals(-1, result.code)
        assertTrue(result.message, result.message!!.contains(NativeStringDecoder.decodeString(byteArrayOf(), 78)))
    }
}
