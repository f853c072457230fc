package app.device.info

import app.storage.MmkvStore
import app.util.crypto.decodeText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceInfoStoreTest {

    @Test
    fun aValueStoredInAnEarlierRunIsWhatTheCacheGives() {
        // What an earlier run of the app left in the store; this run's cache starts empty
        MmkvStore.getInstance().putString(decodeText(byteArrayOf(), 64), "stored-earlier")

        assertEquals("stored-earlier", DeviceInfoStore.getCachedValue())
    }
}
