package app.res.about

import app.coroutine.queue.ObjectStore
import app.navigation.web.RouteNavigator
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutLinksTest {

    // The settings menu's second link opens the root-info page: its page parameters wait in the store
    // under the page host's key (names stay hidden).
    @Test
    fun secondMenuLinkHandsTheRootInfoPageToThePageHost() {
        AboutActions.openSettingsB()

        val params = ObjectStore.getInstance()[NativeStringDecoder.decodeString(byteArrayOf(), 46)]
            as RouteNavigator.RouteParams
        assertEquals(NativeStringDecoder.decodeString(byteArrayOf(), 57), params.title)
        assertEquals(decodeText(byteArrayOf(), 224), params.referer)
    }
}
